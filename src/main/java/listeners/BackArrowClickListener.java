package listeners;

import android.app.Activity;
import android.view.View;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * Top-left back arrow; type picks the case (0: the ringtone screen, which stops playback first;
 * 1: any other screen). Finishes the screen.
 */
public final class BackArrowClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public BackArrowClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Defaults to type 1, which only finishes the screen and skips the playback stop.
     */
    public BackArrowClickListener(Activity activity) {
        this(activity, 1);
    }

    @Override
    public void onClick(View view) {
        // Type 0 casts to RingtoneActivity; any other activity given type 0 throws
        // ClassCastException.
        if (type == 0) {
            PauseClickListener.stop((RingtoneActivity) activity);
        }
        activity.finish();
    }
}
