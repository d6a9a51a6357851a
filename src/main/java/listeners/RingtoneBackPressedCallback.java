/*
 * Handles back on the ringtone screen: it stops playback through PauseClickListener.stop, then
 * finishes the activity.
 */
package listeners;

import androidx.activity.OnBackPressedCallback;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * Back press on the ringtone screen: stops playback and finishes.
 */
public final class RingtoneBackPressedCallback extends OnBackPressedCallback {
    public final RingtoneActivity activity;

    public RingtoneBackPressedCallback(RingtoneActivity activity) {
        // Passing true registers the callback enabled, so it takes back presses as soon as it is
        // added.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        PauseClickListener.stop(activity);
        activity.finish();
    }
}
