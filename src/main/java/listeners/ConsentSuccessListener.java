package listeners;

import android.util.Log;

import com.example.animalsoundsringtone.Activities.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent information updated: shows the consent form if one is required, then starts the ads SDK
 * (at most once) when ads may be requested, or else goes straight on to remote config.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public ConsentSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            // A form error is only logged; the flow goes on with whatever consent state is stored.
            if (formError != null) {
                Log.w("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
            }
            // getAndSet starts the SDK at most once even if this callback fires again; when ads
            // are allowed but already started, neither branch runs.
            if (activity.consentInfo.canRequestAds() && !activity.adsInitialized.getAndSet(true)) {
                MobileAds.initialize(activity, new AdsInitListener(activity));
            } else if (!activity.consentInfo.canRequestAds()) {
                // Without ads, remote config still stores the ad ids and moves the splash on.
                activity.initRemoteConfig();
            }
        });
    }
}
