/*
 * Passes the ads SDK's start-up callback on to the splash screen by calling its initRemoteConfig.
 * The initialization status it receives is not read.
 */
package listeners;

import com.example.animalsoundsringtone.Activities.SplashActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads SDK started: the splash goes on with remote config.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public AdsInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        activity.initRemoteConfig();
    }
}
