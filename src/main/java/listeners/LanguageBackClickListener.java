/*
 * Leaves the language picker from its back arrow, doing the same as LanguageBackPressHandler.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.example.animalsoundsringtone.Activities.Language;
import com.example.animalsoundsringtone.Activities.MainActivity;

/**
 * The language screen's back arrow: opens MainActivity and closes the picker.
 */
public final class LanguageBackClickListener implements View.OnClickListener {
    public final Language activity;

    public LanguageBackClickListener(Language activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish removes the picker, so back from MainActivity does not return to it.
        activity.finish();
    }
}
