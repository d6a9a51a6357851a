package listeners;

import android.provider.Settings;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * "Storage Permission" (audio permission denied): the app's settings screen, back under 3002.
 */
public final class MediaPermissionSettingsListener extends AppSettingsClickListener {
    public MediaPermissionSettingsListener(RingtoneActivity activity) {
        // 3002 is the request code the ringtone screen uses for its audio permission.
        super(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 3002);
    }
}
