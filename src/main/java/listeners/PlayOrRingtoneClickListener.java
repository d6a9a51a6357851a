package listeners;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.view.View;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

import java.io.IOException;

import utils.SessionFlags;

/**
 * Ringtone screen clicks; type picks the case (0: the play button, which plays the current
 * ringtone's URL and swaps to pause; 1: the options dialog's ringtone row, which sets the current
 * ringtone as the phone's ringtone).
 */
public final class PlayOrRingtoneClickListener implements View.OnClickListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    public final RingtoneActivity activity;
    public final int type;

    public PlayOrRingtoneClickListener(RingtoneActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // Nothing to play when the screen found no ringtones for its animal.
                if (activity.ringtoneUrls.isEmpty()) {
                    break;
                }
                // reset() returns the player to idle so setDataSource accepts a new source after
                // an earlier play.
                activity.mediaPlayer.reset();
                try {
                    activity.mediaPlayer.setDataSource(activity.ringtoneUrls.get(activity.selectedIndex));
                    activity.mediaPlayer.setOnPreparedListener(this);
                    activity.mediaPlayer.setOnCompletionListener(this);
                    // Async so the stream loads off the main thread; playback begins in
                    // onPrepared.
                    activity.mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity.layoutBinding.playStop.setVisibility(View.GONE);
                activity.layoutBinding.pause.setVisibility(View.VISIBLE);
                // Set before onPrepared can run; pause, a page change or leaving clears it to
                // cancel a pending start.
                SessionFlags.isPlaying = true;
                break;
            case 1:
                // Dismissed before the download starts so only the progress dialog shows.
                activity.dialog.dismiss();
                activity.progressDialog = RingtoneDownload.setAs(activity, activity.ringtoneUrls.get(activity.selectedIndex),
                        RingtoneManager.TYPE_RINGTONE, "Ringtone set successfully");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Not when pause, a page change or leaving the screen came while the sound was loading.
        if (SessionFlags.isPlaying) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // At the end of the sound the play button returns, as after a pause.
        PauseClickListener.stop(activity);
    }
}
