package listeners;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.example.animalsoundsringtone.Activities.Language;
import com.example.animalsoundsringtone.Activities.MainActivity;

/**
 * Back on the language screen: opens MainActivity and closes the picker, as the back arrow does.
 */
public final class LanguageBackPressHandler extends OnBackPressedCallback {
    public final Language activity;

    public LanguageBackPressHandler(Language activity) {
        // Enabled at once, so back here always opens MainActivity rather than just closing the
        // picker.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
