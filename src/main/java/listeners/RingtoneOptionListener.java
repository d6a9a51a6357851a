/*
 * Sets the favourite at the favourites screen's selected position as the phone's ringtone. It
 * closes the options dialog, then starts RingtoneDownload.setAs with that item's link and
 * TYPE_RINGTONE.
 */
package listeners;

import android.media.RingtoneManager;
import android.view.View;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;
import com.example.animalsoundsringtone.Modal.RingtoneItem;

/**
 * The favourites screen's options dialog, ringtone row: sets the selected favourite as the phone's
 * ringtone.
 */
public final class RingtoneOptionListener implements View.OnClickListener {
    public final FavouriteActivity activity;

    public RingtoneOptionListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ringtoneDialog.dismiss();
        // The activity keeps the returned progress dialog. selectedPosition must index favourites,
        // whose entries are cast to RingtoneItem.
        activity.progressDialog = RingtoneDownload.setAs(activity, ((RingtoneItem) activity.favourites.get(activity.selectedPosition)).getLink(),
                RingtoneManager.TYPE_RINGTONE, "Ringtone set successfully");
    }
}
