package listeners;

import android.provider.Settings;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;

/**
 * Favourites' "Contact Permission" (contacts denied): the app's settings screen, back under 2004.
 */
public final class ContactPermissionDialogListener extends AppSettingsClickListener {
    public ContactPermissionDialogListener(FavouriteActivity activity) {
        // 2004 matches the code ContactsOptionListener asks contacts permissions under on this
        // screen.
        super(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 2004);
    }
}
