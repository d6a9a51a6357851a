package listeners;

import com.example.animalsoundsringtone.Activities.ExitDialogActivity;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Exit dialog's countdown: shows the seconds left on the quit button once a second, then enables
 * quit and cancel.
 */
public final class CountdownRunnable implements Runnable {
    public final ExitDialogActivity activity;
    /**
     * Holder shared with the creator; counter[0] is decremented in place on every run.
     */
    public final int[] counter;

    public CountdownRunnable(ExitDialogActivity activity, int[] counter) {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public void run() {
        // A start of 3 shows (3), (2), (1) a second apart, then the plain label with both buttons
        // enabled.
        if (counter[0] > 0) {
            activity.binding.quitDialog.setText(activity.getString(R.string.quit) + " (" + counter[0] + ")");
            counter[0]--;
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.binding.quitDialog.setText(R.string.quit);
            activity.binding.quitDialog.setEnabled(true);
            activity.binding.cancelDialog.setEnabled(true);
        }
    }
}
