package listeners;

import android.view.View;

import com.example.animalsoundsringtone.Activities.ExitDialogActivity;

/**
 * Exit dialog's "quit": closes the app, this dialog and every screen below it.
 */
public final class QuitClick implements View.OnClickListener {
    public final ExitDialogActivity activity;

    public QuitClick(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finishAffinity finishes this dialog and every activity beneath it in the task, not just
        // this one.
        activity.finishAffinity();
    }
}
