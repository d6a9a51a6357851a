package listeners;

import android.view.View;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

import utils.SessionFlags;

/**
 * The ringtone screen's pause button: stops the playing ringtone and
 * swaps back to the play button.
 */
public final class PauseClickListener implements View.OnClickListener {
    public final RingtoneActivity activity;

    public PauseClickListener(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        stop(activity);
    }

    /** Stops playback if any and shows play instead of pause; also used on page change and leaving. */
    public static void stop(RingtoneActivity activity) {
        // mediaPlayer may be null before first use; stop() is called only while playing.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.layoutBinding.pause.setVisibility(View.GONE);
        activity.layoutBinding.playStop.setVisibility(View.VISIBLE);
        // Cleared even when nothing played, so a pending onPrepared does not start the sound.
        SessionFlags.isPlaying = false;
    }
}
