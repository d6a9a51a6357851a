package listeners;

import android.view.View;

import com.example.animalsoundsringtone.Activities.ExitDialogActivity;

/**
 * Exit dialog's "cancel": closes the dialog and stays in the app.
 */
public final class CancelClick implements View.OnClickListener {
    public final ExitDialogActivity activity;

    public CancelClick(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is its own activity, so finishing it closes the dialog and shows the screen
        // below.
        activity.finish();
    }
}
