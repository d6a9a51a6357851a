package com.example.animalsoundsringtone.Activities;

import android.util.Log;

import k4.PreferenceStore;

import sa.g_2;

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
        PreferenceStore.getInstance(activity).setInterstialIds(activity.remoteConfig.c("AS_KEY_INTERSTITIAL_IDS"));
        PreferenceStore.getInstance(activity).setInterstialSplash(activity.remoteConfig.c("AS_KEY_INTERSTITIAL_SPLASH_IDS"));
        String nativeExitIds = activity.remoteConfig.c("AS_KEY_NATIVE_EXIT_IDS");
        // Log.d fails on a null message, so this relies on c() returning a non-null string.
        Log.d("ADD ID", nativeExitIds);
        PreferenceStore.getInstance(activity).setNativeExitIds(nativeExitIds);
        String expandableBanerIds = activity.remoteConfig.c("AS_KEY_COLLAPSIBLE_IDS");
        Log.d("ADD ID", expandableBanerIds);
        PreferenceStore.getInstance(activity).setExpandableBaner(expandableBanerIds);
        String appOpenAds = activity.remoteConfig.c("AS_KEY_APPOPEN_IDS");
        Log.d("ADD ID", appOpenAds);
        PreferenceStore.getInstance(activity).setAppOpenId(appOpenAds);

        // Boolean lookup: active values first, then the defaults
        PreferenceStore adControlStore = PreferenceStore.getInstance(activity);
        g_2 parameterHandler = activity.remoteConfig.h;
        boolean adsEnabled = false;
        String activeValue = g_2.d(parameterHandler.c, "AS_AD_CONTROL");
        // The active value is checked against the true pattern first, then the false pattern; only
        // when it matches neither does the default value decide.
        if (activeValue != null && g_2.e.matcher(activeValue).matches()) {
            parameterHandler.a(g_2.b(parameterHandler.c), "AS_AD_CONTROL");
            adsEnabled = true;
        } else if (activeValue != null && g_2.f.matcher(activeValue).matches()) {
            parameterHandler.a(g_2.b(parameterHandler.c), "AS_AD_CONTROL");
        } else {
            String defaultValue = g_2.d(parameterHandler.d, "AS_AD_CONTROL");
            if (defaultValue != null) {
                if (g_2.e.matcher(defaultValue).matches()) {
                    adsEnabled = true;
                } else if (!g_2.f.matcher(defaultValue).matches()) {
                    // A default that matches neither pattern is reported, and the ad switch stays
                    // false.
                    g_2.e("AS_AD_CONTROL", "Boolean");
                }
            } else {
                g_2.e("AS_AD_CONTROL", "Boolean");
            }
        }
        adControlStore.setAdControlEditor(adsEnabled);
        // The loader is enabled no matter what value was stored in preferences above.
        activity.adManager.setAdsEnabled(true);
    }
}
