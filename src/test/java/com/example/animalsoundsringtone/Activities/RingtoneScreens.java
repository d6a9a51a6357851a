/*
 * Static helpers shared by the screen tests: they start a local data server, fetch its JSON with
 * HTTP basic authentication and cache it in the preference file the screens read. Other helpers
 * turn the write-settings app op on or off, run the main looper, poll until a toast shows, and
 * find dialogs and their titles. MediaStoreDouble is a content provider registered under both the
 * "media" and "0@media" authorities; it keeps inserted rows in a list whose 1-based positions
 * serve as row ids for insert, row, getType and openFile.
 */
package com.example.animalsoundsringtone.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import server.DataServer;

/** Shared set-up for the ringtone and favourites screen tests. */
final class RingtoneScreens {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private RingtoneScreens() {
    }

    /** Starts the data server stand-in and caches its JSON where the screens read it. */
    static DataServer serveAndCacheJson() throws Exception {
        // The credentials here must match the ones encoded in the Authorization header below, or
        // the fetch is refused.
        DataServer server = DataServer.start(new File("stubs/server/files"), "user", "secret");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getDataUrl()).openConnection();
        // Basic authentication sends the Base64 of "user:secret".
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("user:secret".getBytes(StandardCharsets.UTF_8)));
        try (InputStream in = connection.getInputStream()) {
            // The body is read as UTF-8 and cached whole, and the server is returned still running
            // for the caller to stop.
            cacheJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        return server;
    }

    static void cacheJson(String json) {
        // commit writes at once, so the JSON is in place before the activity starts.
        app().getSharedPreferences("your_preference_name", Context.MODE_PRIVATE).edit().putString("jsondata", json).commit();
    }

    /** Grants or refuses the modify-system-settings access that Settings.System.canWrite reports. */
    static void allowWriteSettings(boolean allowed) {
        // Sets the app op for this app's own uid and package; MODE_ERRORED is what makes canWrite
        // report false.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app().getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    static void idle() {
        // Runs only the tasks that are already due, without moving the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the toast shows (downloads run on their own thread). */
    static void waitForToast(String text) throws InterruptedException {
        // Waits at most 500 rounds of 10 ms, about 5 seconds, and returns quietly on timeout, so
        // callers check the toast text afterwards.
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Taps the dialog's button and returns the activity the screen then starts for a result. */
    static ShadowActivity.IntentForResult pressSettings(AlertDialog dialog, Activity activity) {
        // The empty loop drains earlier started-for-result intents, so the one returned comes from
        // the button press.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drops the permission requests started before
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(Dialog dialog) {
        // Reads the title from the view AppCompat uses for alert titles.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Registers a media store for the sounds the screens insert, under both authority forms. */
    static MediaStoreDouble mediaStore() {
        // Rows in this store are reached through the "media" authority.
        MediaStoreDouble store = Robolectric.setupContentProvider(MediaStoreDouble.class, "media");
        // The user-prefixed "0@media" form is registered too, so URIs that carry a user id reach
        // the same store.
        ShadowContentResolver.registerProviderInternal("0@media", store);
        return store;
    }

    /** Test double of the system media store: rows kept in memory, found by their file path. */
    public static final class MediaStoreDouble extends ContentProvider {
        /**
         * A row's id is its list position plus one.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The URI and selection text are ignored; a row matches only when its _data equals the
            // first selection argument, and the cursor gets the id and path in the projection's
            // column order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getAsString("_data").equals(selectionArgs[0])) {
                    cursor.addRow(new Object[]{i + 1, selectionArgs[0]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The type is the mime_type stored in the row that the URI's id points to.
            return row(uri).getAsString("mime_type");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the new list size, so the first insert returns id 1 and the second id 2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the stored file path read-only, whatever mode was asked for.
            return ParcelFileDescriptor.open(new File(row(uri).getAsString("_data")), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        ContentValues row(Uri uri) {
            // Id 1 maps to index 0; an id with no row throws an IndexOutOfBoundsException.
            return rows.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Nothing is ever removed, and 0 rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Rows are never changed, and 0 rows are reported.
            return 0;
        }
    }
}
