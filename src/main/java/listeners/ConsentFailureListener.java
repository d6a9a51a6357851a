package listeners;

import android.util.Log;

import com.example.animalsoundsringtone.Activities.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent update failed: ads are not started, but remote config is still fetched so the ad ids are
 * stored and the splash moves on.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        // A consent error still carries startup on; MobileAds.initialize is never called on this
        // path, so no ads SDK start comes from here.
        activity.initRemoteConfig();
    }
}
