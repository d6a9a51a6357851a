package listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Back press on the favourites, wallpaper and exit screens: finishes the screen.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final AppCompatActivity activity;

    public BackPressHandler(AppCompatActivity activity) {
        // true enables the callback from the start, so back press finishes the screen while it is
        // registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
