/*
 * Checks JsonDataFetcher against a local DataServer that serves stubs/server/files with the user
 * name and password from the app's string resources; a server is started before each test and
 * stopped after it. Each test calls fetch, which stores whichever callback fires into the shared
 * fields and waits for it. With the right password the body parses as a JSON array whose first
 * entry's animal is cat; with a wrong one the error message names HTTP 401 and no body arrives.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class JsonDataFetcherTest {
    private DataServer server;
    private String json;
    private Exception error;
    /**
     * Either callback sets this, which ends fetch's wait loop; json and error stay null unless
     * their own callback ran, and the assertions rely on that.
     */
    private boolean done;

    @Before
    public void start() throws Exception {
        server = DataServer.start(new File("stubs/server/files"),
                RuntimeEnvironment.getApplication().getString(R.string.SERVER_USER_NAME),
                RuntimeEnvironment.getApplication().getString(R.string.SERVER_PASSWORD));
    }

    @After
    public void stop() {
        server.stop();
    }

    private void fetch(String password) throws Exception {
        new JsonDataFetcher(RuntimeEnvironment.getApplication().getString(R.string.SERVER_USER_NAME), password,
                new JsonDataFetcher.DataFetchCallback() {
                    @Override
                    public void onDataFetched(String body) {
                        json = body;
                        done = true;
                    }

                    @Override
                    public void onError(Exception e) {
                        error = e;
                        done = true;
                    }
                }).execute(server.getDataUrl());
        // Waits at most 500 rounds, about 5 s. Each round sleeps 10 ms of real time so the request
        // can progress, then idles the main looper 10 ms so a callback posted to it can run. If
        // neither callback fires in time, the loop just ends and the assertions see nulls.
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theAppsCredentialsGetTheBody() throws Exception {
        fetch(RuntimeEnvironment.getApplication().getString(R.string.SERVER_PASSWORD));
        assertNull(error);
        assertEquals("cat", new JSONArray(json).getJSONObject(0).getString("animal"));
    }

    @Test
    public void aRefusedFetchHandsOnTheFailure() throws Exception {
        fetch("wrong");
        assertNull(json);
        // The message is also passed as the assertion text, so a failure shows what was actually
        // reported.
        assertTrue(error.getMessage(), error.getMessage().contains("401"));
    }
}
