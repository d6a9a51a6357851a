package listeners;

import android.provider.Settings;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;

/**
 * Favourites' "Permission Required" (storage pair denied): the app's
 * settings screen, back under 2002.
 */
public final class SettingsDialogClickListener extends AppSettingsClickListener {
    public SettingsDialogClickListener(FavouriteActivity activity) {
        // The favourites screen's result handler must check 2002 to react when the user returns.
        super(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 2002);
    }
}
