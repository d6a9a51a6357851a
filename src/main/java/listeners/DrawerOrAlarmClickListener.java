package listeners;

import android.media.RingtoneManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.animalsoundsringtone.Activities.MainActivity;
import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * Click listener shared by two screens; type picks the case (0: the main screen's drawer icon;
 * 1: the ringtone options dialog's alarm row, which sets the current ringtone as the alarm).
 */
public final class DrawerOrAlarmClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int type;

    public DrawerOrAlarmClickListener(AppCompatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // type must fit the activity: 0 only with MainActivity, 1 only with RingtoneActivity, or
        // the cast throws ClassCastException.
        switch (type) {
            case 0:
                ((MainActivity) activity).openDrawerActivity();
                break;
            case 1:
                RingtoneActivity ringtoneActivity = (RingtoneActivity) activity;
                ringtoneActivity.dialog.dismiss();
                // The returned progress dialog is stored on the activity, replacing any earlier
                // one.
                ringtoneActivity.progressDialog = RingtoneDownload.setAs(ringtoneActivity, ringtoneActivity.ringtoneUrls.get(ringtoneActivity.selectedIndex),
                        RingtoneManager.TYPE_ALARM, "Alarm set successfully");
                break;
            default:
                break;
        }
    }
}
