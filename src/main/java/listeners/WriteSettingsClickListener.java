package listeners;

import android.provider.Settings;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;
import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * "Permission Needed": opens the system's modify-system-settings screen for this app; the
 * ringtone screen handles the return under 3004, the favourites screen
 * under 2005.
 */
public final class WriteSettingsClickListener extends AppSettingsClickListener {
    public WriteSettingsClickListener(RingtoneActivity activity) {
        // Each screen's result handler checks its own code; 3004 is the ringtone screen's.
        super(activity, Settings.ACTION_MANAGE_WRITE_SETTINGS, 3004);
    }

    public WriteSettingsClickListener(FavouriteActivity activity) {
        // 2005 is the favourites screen's; its test returns under 2005 and then sets the ringtone.
        super(activity, Settings.ACTION_MANAGE_WRITE_SETTINGS, 2005);
    }
}
