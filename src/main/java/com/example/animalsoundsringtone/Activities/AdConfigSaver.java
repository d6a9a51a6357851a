package com.example.animalsoundsringtone.Activities;

import android.util.Log;

import com.example.animalsoundsringtone.ads.SharePrefs;

/**
 * Copies the fetched remote-config ad ids and the ad switch into preferences; it must run after
 * the config is activated, or it stores default values.
 */
public final class AdConfigSaver implements Runnable {
    public final SplashActivity activity;

    public AdConfigSaver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharePrefs.init(activity).setInterstitialAdIds(activity.remoteConfig.getString("AS_KEY_INTERSTITIAL_IDS"));
        SharePrefs.init(activity).setSplashInterstitialAdIds(activity.remoteConfig.getString("AS_KEY_INTERSTITIAL_SPLASH_IDS"));
        String nativeExitIds = activity.remoteConfig.getString("AS_KEY_NATIVE_EXIT_IDS");
        // Log.d fails on a null message, so this relies on getString() returning a non-null string.
        Log.d("ADD ID", nativeExitIds);
        SharePrefs.init(activity).setNativeExitAdIds(nativeExitIds);
        String expandableBanerIds = activity.remoteConfig.getString("AS_KEY_COLLAPSIBLE_IDS");
        Log.d("ADD ID", expandableBanerIds);
        SharePrefs.init(activity).setCollapsibleAdIds(expandableBanerIds);
        String appOpenAds = activity.remoteConfig.getString("AS_KEY_APPOPEN_IDS");
        Log.d("ADD ID", appOpenAds);
        SharePrefs.init(activity).setOpenAdIds(appOpenAds);

        // Boolean lookup: active values first, then the defaults
        SharePrefs adControlStore = SharePrefs.init(activity);
        boolean adsEnabled = activity.remoteConfig.getBoolean("AS_AD_CONTROL");
        adControlStore.setAdsControls(adsEnabled);
        // The splash interstitial loads with the ids stored above; its load ends, loaded or
        // failed, by moving the splash on.
        activity.admobs.loadAdmobInterstitial(true);
    }
}
