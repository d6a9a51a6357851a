package listeners;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;

/**
 * The favourites screen's contact row: the same as the ringtone screen's, asking under 2004.
 */
public final class ContactsOptionListener extends ContactOptionClickListener {
    public ContactsOptionListener(FavouriteActivity activity) {
        // Uses the favourites dialog and asks under 2004, matching
        // ContactPermissionDialogListener.
        super(activity, activity.ringtoneDialog, activity.contactPickerLauncher, 2004);
    }
}
