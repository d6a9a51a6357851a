package listeners;

import android.provider.Settings;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * "Contact Permission" (contacts denied): the app's settings screen, back under 3003.
 */
public final class ContactPermissionSettingsListener extends AppSettingsClickListener {
    public ContactPermissionSettingsListener(RingtoneActivity activity) {
        // 3003 matches the contacts permission code ContactOptionClickListener uses on the
        // ringtone screen.
        super(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 3003);
    }
}
