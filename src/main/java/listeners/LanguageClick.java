/*
 * Opens the language screen from the drawer's language row.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.example.animalsoundsringtone.Activities.DrawerActivity;
import com.example.animalsoundsringtone.Language;

/**
 * Drawer row "languages": opens the language screen.
 */
public final class LanguageClick implements View.OnClickListener {
    public final DrawerActivity activity;

    public LanguageClick(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The drawer is not finished, so it remains under the language screen.
        activity.startActivity(new Intent(activity, Language.class));
    }
}
