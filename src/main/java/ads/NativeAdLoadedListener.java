/*
 * Holds the views of one native ad slot until the SDK delivers an ad, then hands the ad to
 * Admobs.showNativeAd with the native_ad_336_280 layout.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.animalsoundsringtone.ads.Admobs;
import com.google.android.gms.ads.nativead.NativeAd;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Exit dialog's native ad: a loaded ad is shown in nativeLarge and the label is hidden.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Admobs admobs;
    public final TextView adLabel;
    public final FrameLayout adContainer;
    public final Activity activity;

    public NativeAdLoadedListener(Admobs admobs, TextView adLabel, FrameLayout adContainer, Activity activity) {
        this.admobs = admobs;
        this.adLabel = adLabel;
        this.adContainer = adContainer;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // showNativeAd destroys the ad if activity is already destroyed; otherwise it replaces the
        // container's children with the filled ad view and hides adLabel.
        admobs.showNativeAd(nativeAd, activity, adContainer, adLabel, R.layout.native_ad_336_280);
    }
}
