package listeners;

import androidx.activity.OnBackPressedCallback;

import com.example.animalsoundsringtone.Activities.ExitDialogActivity;

/**
 * Back press in the exit dialog: closes the dialog, as cancel does.
 */
public final class ExitBackCallback extends OnBackPressedCallback {
    public final ExitDialogActivity activity;

    public ExitBackCallback(ExitDialogActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
