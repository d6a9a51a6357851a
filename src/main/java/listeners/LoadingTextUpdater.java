package listeners;

import android.widget.TextView;

import com.example.animalsoundsringtone.Activities.SplashActivity;

/**
 * Shows the splash's loading text (without its own trailing dots) followed by one to three dots,
 * re-posting itself on the splash handler every half second while the splash is active.
 */
public final class LoadingTextUpdater implements Runnable {
    public final SplashActivity activity;
    public final TextView loadingText;
    public final String baseText;
    public int dots;

    public LoadingTextUpdater(SplashActivity activity, TextView loadingText) {
        this.activity = activity;
        this.loadingText = loadingText;
        // Stripped once, so "Loading..." becomes "Loading" and the cycle never doubles the dots.
        this.baseText = loadingText.getText().toString().replaceAll("[.\u2026]+$", "");
    }

    @Override
    public final void run() {
        // Ends the re-posting chain once the splash is inactive.
        if (!activity.active) return;
        // Cycles 1, 2, 3, 1: from 3, 3 % 3 + 1 = 1.
        dots = dots % 3 + 1;
        loadingText.setText(baseText + "...".substring(0, dots));
        activity.handler.postDelayed(this, 500);
    }
}
