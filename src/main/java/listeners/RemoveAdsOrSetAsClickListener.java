package listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;
import com.example.animalsoundsringtone.Modal.NetworkUtils;
import com.example.animalsoundsringtone.ads.BillingClass;

/**
 * Click listener shared by two screens; type picks the case (0: the main screen's crown, which
 * starts the remove-ads purchase; 1: the ringtone screen's set-as button, which needs a connection,
 * the storage (before API 33) or audio permission and write-settings access before the options
 * dialog opens).
 */
public final class RemoveAdsOrSetAsClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int type;

    public RemoveAdsOrSetAsClickListener(AppCompatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                new BillingClass().initPurchase(activity, activity, null, null);
                break;
            case 1:
                // Type 1 must be given a RingtoneActivity, or this cast throws ClassCastException.
                RingtoneActivity ringtoneActivity = (RingtoneActivity) activity;
                // Nothing to set when the screen found no ringtones for its animal.
                if (ringtoneActivity.ringtoneUrls.isEmpty()) {
                    break;
                }
                // From API 33 audio files need READ_MEDIA_AUDIO; older devices need the read and
                // write storage pair instead.
                String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                        : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                boolean granted = true;
                for (String permission : permissions) {
                    // &= leaves granted true only if every requested permission is held; one
                    // missing permission fails the whole check.
                    granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                }
                // Checks run in order: connection, then permissions, then write settings; each
                // failure stops at its own prompt, so the user clears them one tap at a time.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                } else if (!granted) {
                    // The request code tells the result handler which set was asked for: 3002 for
                    // the single audio permission, 3001 for the storage pair.
                    ActivityCompat.requestPermissions(activity, permissions, permissions.length == 1 ? 3002 : 3001);
                } else if (!Settings.System.canWrite(activity)) {
                    // Changing the system sound needs write-settings access, which is granted on a
                    // settings screen rather than by a runtime prompt.
                    ringtoneActivity.showWriteSettingsDialog();
                } else {
                    ringtoneActivity.showRingtoneOptionsDialog();
                }
                break;
            default:
                break;
        }
    }
}
