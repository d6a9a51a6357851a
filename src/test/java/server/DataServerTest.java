/*
 * Tests DataServer over real HTTP on loopback, with each test getting its own server over
 * stubs/server/files and fixed credentials. get opens a connection and adds a Basic Authorization
 * header only when credentials are given; body reads the whole response. The data URL must answer
 * 401 without valid credentials and, with them, list each animal's ringtone and wallpaper URLs. A
 * listed file must be served byte for byte without credentials, while a path that climbs out of
 * the files folder with .. must get 404.
 */
package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DataServerTest {
    private static final File FILES = new File("stubs/server/files");
    private DataServer server;

    @Before
    public void start() throws Exception {
        // These must match the "animalsounds:ringtone2024" pair the tests send.
        server = DataServer.start(FILES, "animalsounds", "ringtone2024");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static HttpURLConnection get(String url, String credentials) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (credentials != null) {
            connection.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        return connection;
    }

    private static byte[] body(HttpURLConnection connection) throws Exception {
        // HttpURLConnection's getInputStream throws an IOException for error statuses such as 401
        // or 404, so this is only used on responses expected to succeed.
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void dataWithoutTheAppsCredentialsIsRefused() throws Exception {
        assertEquals(HttpURLConnection.HTTP_UNAUTHORIZED, get(server.getDataUrl(), null).getResponseCode());
        assertEquals(HttpURLConnection.HTTP_UNAUTHORIZED, get(server.getDataUrl(), "animalsounds:wrong").getResponseCode());
    }

    @Test
    public void dataListsEachAnimalsFilesAsTheScreensReadThem() throws Exception {
        JSONArray data = new JSONArray(new String(body(get(server.getDataUrl(), "animalsounds:ringtone2024")), StandardCharsets.UTF_8));
        // A TreeMap keeps animals sorted by name, so toString gives the same order whatever order
        // the server lists them in.
        TreeMap<String, String> counts = new TreeMap<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject animal = data.getJSONObject(i);
            counts.put(animal.getString("animal"),
                    animal.getJSONArray("ringtones").length() + "/" + animal.getJSONArray("wallapers").length());
        }
        // Each value is ringtones/wallpapers, for example cat=2/2 for two of each; eagle=3/2 shows
        // the two counts need not match.
        assertEquals("{cat=2/2, chameleon=1/1, crocodile=1/1, cuckoos=1/1, dinasour=1/1, dog=2/2, dolphin=1/1, eagle=3/2, "
                + "goat=1/1, horse=1/1, penguin=1/1, pigeon=1/1, polarBear=2/2, seal=1/1, snake=1/1, sparrow=1/1, swan=1/1, "
                + "tortoise=1/1, whale=1/1, wolf=1/1}", counts.toString());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/animalRingtone/files/cat/wallpapers/cat_1.png",
                data.getJSONObject(0).getJSONArray("wallapers").getString(0));
    }

    @Test
    public void aListedFileIsServedWithoutCredentials() throws Exception {
        HttpURLConnection connection = get("http://127.0.0.1:" + server.getPort()
                + "/animalRingtone/files/dog/ringtones/dog_2.wav", null);
        assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());
        assertArrayEquals(Files.readAllBytes(new File(FILES, "dog/ringtones/dog_2.wav").toPath()), body(connection));
        // The server must not resolve this path outside the files folder; it has to answer 404
        // instead of serving the file.
        assertEquals(HttpURLConnection.HTTP_NOT_FOUND, get("http://127.0.0.1:" + server.getPort()
                + "/animalRingtone/files/../../../pom.xml", null).getResponseCode());
    }
}
