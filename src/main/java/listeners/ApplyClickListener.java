package listeners;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.animalsoundsringtone.Activities.WallpaperActivity;
import com.example.animalsoundsringtone.databinding.WallpaperDilogLayoutBinding;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The wallpaper screen's apply button: when online, a dialog offers home, lock or both; the pick
 * downloads the current page's image, sets it, and ends through showAdThenSetWallpaper, or says
 * that it failed.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final WallpaperActivity activity;

    public ApplyClickListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // getActiveNetworkInfo returns null with no network. A null or disconnected network stops
        // here, before any dialog is shown.
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Toast.makeText(activity, "Check your internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no wallpaper in the pager there is nothing to set.
        if (activity.wallpapers.isEmpty()) {
            Toast.makeText(activity, "Check your internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        WallpaperDilogLayoutBinding dialogBinding = WallpaperDilogLayoutBinding.inflate(activity.getLayoutInflater());
        // The dialog is kept on the activity so that apply can dismiss it.
        activity.dialog = new AlertDialog.Builder(activity, R.style.my_dialog).setView(dialogBinding.getRoot()).create();
        activity.dialog.show();
        // The choices map to WallpaperManager flags. FLAG_SYSTEM is home and FLAG_LOCK is lock;
        // both bits OR-ed together set both screens.
        dialogBinding.setAsHome.setOnClickListener(v -> apply(WallpaperManager.FLAG_SYSTEM));
        dialogBinding.setAsLock.setOnClickListener(v -> apply(WallpaperManager.FLAG_LOCK));
        dialogBinding.setAsBoth.setOnClickListener(v -> apply(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK));
    }

    /**
     * which is a WallpaperManager flag set passed straight to setBitmap.
     */
    private void apply(int which) {
        activity.dialog.dismiss();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Setting wallpaper...");
        // Not cancelable, so the dialog stays up until the failure path or the success path
        // dismisses it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // The download runs off the UI thread, since network access on the main thread throws.
        new Thread(() -> {
            // The current page is read when the download starts; page N shows URL N.
            String url = activity.wallpapers.get(activity.binding.pager.getCurrentItem());
            try (InputStream in = new URL(url).openStream()) {
                // A null crop rectangle uses the whole image; true allows backup.
                WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeStream(in), null, true, which);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed download or set stays on the screen and says so.
                activity.runOnUiThread(() -> {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "Failed to set wallpaper", Toast.LENGTH_SHORT).show();
                });
                return;
            }
            // Success goes back to the UI thread, since showAdThenSetWallpaper works with views.
            activity.runOnUiThread(activity::showAdThenSetWallpaper);
        }).start();
    }
}
