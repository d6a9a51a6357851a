package listeners;

import android.provider.Settings;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * "Permission Required" (storage pair denied): the app's settings screen, back under 3001.
 */
public final class StoragePermissionSettingsListener extends AppSettingsClickListener {
    public StoragePermissionSettingsListener(RingtoneActivity activity) {
        // The same code the set-as listener uses when it requests the storage pair.
        super(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 3001);
    }
}
