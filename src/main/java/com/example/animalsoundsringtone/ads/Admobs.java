package com.example.animalsoundsringtone.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.animalsoundsringtone.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The app's banner, native and interstitial ads. Ad unit ids come from SharePrefs, and nothing is
 * loaded or shown while getShowAds() or getAdControl() says no.
 */
public class Admobs {
    public Context context;
    InterstitialAd mInterstitialAd;

    public Admobs(Context context) {
        this.context = context;
    }

    /**
     * Both flags are read on every call, so a change in SharePrefs takes effect at the next load
     * or show.
     */
    boolean adsAllowed() {
        return SharePrefs.init(context).getShowAds() && SharePrefs.init(context).getAdControl();
    }

    /**
     * Loads the collapsible banner into bannerLayout; adArea is the "ad" label shown until it
     * loads. top says which edge the banner sits on: the request carries no
     * collapsible extras, so it only documents the caller's placement.
     */
    public void loadAdMobCollapsibleBanner(RelativeLayout bannerLayout, TextView adArea, Activity activity, Context context, boolean top) {
        // With ads off the container is hidden, so no empty space is left.
        if (!adsAllowed()) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(SharePrefs.init(context).getCollapsibleAdIds());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The adaptive size wants a width in dp. For example, 1080 px at density 2.625 gives 411
        // dp after the int cast.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // adArea may be null, and then there is no label to hide.
                if (adArea != null) {
                    adArea.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                bannerLayout.setVisibility(View.GONE);
            }
        });
        // Any earlier banner is removed first, so repeated calls never stack views.
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a native ad into nativeAdArea with the given layout; adTextArea is its "ad" label. */
    public void loadNativeLargeAdmob(Activity activity, FrameLayout nativeAdArea, TextView adTextArea, int layout) {
        if (!adsAllowed()) {
            nativeAdArea.setVisibility(View.GONE);
            adTextArea.setVisibility(View.GONE);
            return;
        }
        // The exit native ad id is used whatever layout is passed in.
        new AdLoader.Builder(context, SharePrefs.init(context).getNativeExitAdIds())
                .forNativeAd(nativeAd -> showNativeAd(nativeAd, activity, nativeAdArea, adTextArea, layout))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts a loaded native ad into nativeAdArea. The layout's root is a NativeAdView holding
     * ad_headline, ad_body, ad_call_to_action (TextViews) and ad_app_icon (ImageView).
     */
    public void showNativeAd(NativeAd nativeAd, Activity activity, FrameLayout nativeAdArea, TextView adTextArea, int layout) {
        // An ad that arrives after the activity is destroyed is released instead of being inflated
        // into a dead screen.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // The layout's root must be a NativeAdView or this cast throws. Attach is false; the view
        // is added only after removeAllViews, so one ad shows at a time.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, nativeAdArea, false);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Not every native ad has an icon. Without one, the icon view keeps what the layout gives
        // it.
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        // Called only after the asset views are registered and filled.
        adView.setNativeAd(nativeAd);
        // Clears any earlier ad so only this one shows.
        nativeAdArea.removeAllViews();
        nativeAdArea.addView(adView);
        adTextArea.setVisibility(View.GONE);
    }

    /**
     * Loads the interstitial that Show_InterstitialAd shows. A splash load uses the splash ad id
     * and, loaded or failed, moves the splash on.
     */
    public void loadAdmobInterstitial(boolean splash) {
        // With ads off a splash still moves on, so it never waits for a load that will not happen.
        if (!adsAllowed()) {
            if (splash) {
                moveSplashOn();
            }
            return;
        }
        SharePrefs sharePrefs = SharePrefs.init(context);
        String adUnitId = splash ? sharePrefs.getInterstitialSplashAdIds() : sharePrefs.getInterstitialAdIds();
        // A new load overwrites mInterstitialAd when it completes, so only the latest result is
        // kept.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                if (splash) {
                    moveSplashOn();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load clears any earlier ad, and Show_InterstitialAd then does nothing.
                mInterstitialAd = null;
                if (splash) {
                    moveSplashOn();
                }
            }
        });
    }

    /** Shows the loaded interstitial once over the activity this was made with. */
    public void Show_InterstitialAd() {
        // context must be an Activity for the cast below.
        if (mInterstitialAd != null && adsAllowed()) {
            InterstitialAd interstitialAd = mInterstitialAd;
            // Cleared before show, so a second call cannot show the same ad again. Another load is
            // needed first.
            mInterstitialAd = null;
            interstitialAd.show((Activity) context);
        }
    }

    private void moveSplashOn() {
        // Only the two splash classes are moved on; any other context is left as it is.
        if (context instanceof com.example.animalsoundsringtone.Activities.SplashActivity) {
            ((com.example.animalsoundsringtone.Activities.SplashActivity) context).navigateNext();
        } else if (context instanceof com.example.animalsoundsringtone.SplashActivity) {
            ((com.example.animalsoundsringtone.SplashActivity) context).navigateNext();
        }
    }
}
