package listeners;

import androidx.activity.OnBackPressedCallback;

/**
 * Back is ignored while the splash runs.
 */
public final class SplashBackPressCallback extends OnBackPressedCallback {
    public SplashBackPressCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
