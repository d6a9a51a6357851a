package listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;
import com.example.animalsoundsringtone.Activities.RingtoneActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a ringtone URL to a file in the app's storage off the main thread, under a progress
 * dialog, and hands the file to the screen on the main thread. Both the ringtone and the
 * favourites screens set their sounds through it.
 */
public final class RingtoneDownload implements Runnable {

    /** Receives the downloaded file on the main thread. */
    public interface FileReady {
        void onFile(File file);
    }

    public final Activity activity;
    public final String url;
    public final FileReady fileReady;
    /**
     * Must be set before run, which dismisses it on the main thread; fetch sets it before starting
     * the thread.
     */
    public ProgressDialog progressDialog;

    public RingtoneDownload(Activity activity, String url, FileReady fileReady) {
        this.activity = activity;
        this.url = url;
        this.fileReady = fileReady;
    }

    /** Starts the download and returns the progress dialog it shows. */
    public static ProgressDialog fetch(Activity activity, String url, FileReady fileReady) {
        RingtoneDownload download = new RingtoneDownload(activity, url, fileReady);
        // Shown and stored before the thread starts, because run dismisses it when the download
        // ends.
        download.progressDialog = ProgressDialog.show(activity, null, "Please wait...", true);
        new Thread(download).start();
        return download.progressDialog;
    }

    /**
     * Downloads url and makes it the default sound of ringtoneType through the screen's own
     * setter, then shows message.
     */
    public static ProgressDialog setAs(Activity activity, String url, int ringtoneType, String message) {
        // The callback picks the setter by the activity's class; any activity other than
        // FavouriteActivity is cast to RingtoneActivity.
        return fetch(activity, url, file -> {
            if (activity instanceof FavouriteActivity) {
                FavouriteActivity.setAsRingtone((FavouriteActivity) activity, ringtoneType, file, true);
            } else {
                RingtoneActivity.setRingtone((RingtoneActivity) activity, ringtoneType, file, true);
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void run() {
        // Named after the URL's last path segment in the Ringtones folder, e.g.
        // ".../ringtones/polarBear_1.wav" becomes polarBear_1.wav; a second download of the same
        // name overwrites it.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_RINGTONES), Uri.parse(url).getLastPathSegment());
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed download becomes null, which the main-thread step turns into a toast
            // instead of calling fileReady.
            file = null;
        }
        final File downloaded = file;
        // The dialog and the callback touch views, so they run on the main thread; the dialog is
        // dismissed on success and failure alike.
        activity.runOnUiThread(() -> {
            progressDialog.dismiss();
            if (downloaded == null) {
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
            } else {
                fileReady.onFile(downloaded);
            }
        });
    }
}
