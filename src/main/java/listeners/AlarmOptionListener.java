/*
 * Handles a tap on the alarm row of the favourites options dialog. It closes that dialog and hands
 * the selected favourite's link to RingtoneDownload.setAs with the alarm ringtone type.
 */
package listeners;

import android.media.RingtoneManager;
import android.view.View;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;
import com.example.animalsoundsringtone.Modal.RingtoneItem;

/**
 * The favourites screen's options dialog, alarm row: sets the selected favourite as the phone's
 * alarm.
 */
public final class AlarmOptionListener implements View.OnClickListener {
    public final FavouriteActivity activity;

    public AlarmOptionListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ringtoneDialog.dismiss();
        // Reads the favourite at selectedPosition only when the row is tapped, so that index must
        // be set before the dialog opens. The value setAs returns replaces
        // activity.progressDialog.
        activity.progressDialog = RingtoneDownload.setAs(activity, ((RingtoneItem) activity.favourites.get(activity.selectedPosition)).getLink(),
                RingtoneManager.TYPE_ALARM, "Alarm set successfully");
    }
}
