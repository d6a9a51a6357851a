package listeners;

import android.provider.Settings;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;

/**
 * Favourites' "Permission Required" (storage pair denied; type 0 is the one case): the app's
 * settings screen, back under 2002.
 */
public final class SettingsDialogClickListener extends AppSettingsClickListener {
    public SettingsDialogClickListener(FavouriteActivity activity, int type) {
        super(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 2002);
    }
}
