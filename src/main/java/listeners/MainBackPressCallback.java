package listeners;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.example.animalsoundsringtone.Activities.ExitDialogActivity;
import com.example.animalsoundsringtone.Activities.MainActivity;

/**
 * Back press on the main screen: opens the exit dialog instead of leaving.
 */
public final class MainBackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainBackPressCallback(MainActivity activity) {
        // Enabled from the start, so back never closes the main screen directly.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // MainActivity is not finished here; leaving is up to the exit dialog.
        activity.startActivity(new Intent(activity, ExitDialogActivity.class));
    }
}
