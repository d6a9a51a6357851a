/*
 * Downloads a URL's body as a UTF-8 string on the AsyncTask background thread, with an HTTP Basic
 * Authorization header built from the stored username and password. A failure is kept in the error
 * field. Then onPostExecute, on the main thread, passes either that error to onError or the body
 * to onDataFetched. Only the first URL given to execute is used.
 */
package models;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Fetches the JSON at a URL with Basic auth off the main thread and hands the body, or the
// failure, to the callback on the main thread.
public class JsonDataFetcher extends AsyncTask<String, Void, String> {
    private final String username;
    private final String password;
    private final DataFetchCallback callback;
    /**
     * Written by doInBackground and read by onPostExecute, which AsyncTask runs after it, so no
     * extra locking is used.
     */
    private Exception error;

    public interface DataFetchCallback {
        void onDataFetched(String json);

        void onError(Exception e);
    }

    public JsonDataFetcher(String username, String password, DataFetchCallback callback) {
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            String credentials = username + ":" + password;
            // Basic auth sends "username:password" in Base64. NO_WRAP keeps the value on one line,
            // since the default flags end it with a newline that would break the header.
            connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            try {
                // Any status other than 200 becomes an IOException, so the caller gets onError
                // instead of the body of an error page.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + urls[0]);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    return body.toString("UTF-8");
                }
            } finally {
                // The finally block disconnects on success, on a non-200 status and on a read
                // failure alike.
                connection.disconnect();
            }
        } catch (IOException e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String json) {
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onDataFetched(json);
        }
    }
}
