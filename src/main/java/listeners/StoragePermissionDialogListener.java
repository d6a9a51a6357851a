package listeners;

import android.provider.Settings;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;

/**
 * Favourites' "Storage Permission" (audio permission denied): the app's settings screen, back under 2003.
 */
public final class StoragePermissionDialogListener extends AppSettingsClickListener {
    public StoragePermissionDialogListener(FavouriteActivity activity) {
        // The same number the favourites screen uses when it asks for the audio permission.
        super(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 2003);
    }
}
