/*
 * Keeps at most one app-open ad cached and at most one load in flight, starting the first load as
 * soon as it is constructed. showAdIfAvailable shows the cached ad or, if none is ready, only
 * requests one, so a later call can show it. After the ad closes or fails to show, the cache is
 * cleared and a new load begins.
 */
package com.example.animalsoundsringtone.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Keeps one app-open ad loaded and shows it when the app comes to the foreground. */
public class AppOpenAdManager {
    private static final String LOG_TAG = "AppOpenAdManager";
    private final MainApplication application;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    public boolean isShowingAd;

    public AppOpenAdManager(MainApplication application) {
        this.application = application;
        loadAd(application);
    }

    private void loadAd(Context context) {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        // Set before the request so a second call while it is pending returns at the guard above;
        // both callbacks clear it.
        isLoadingAd = true;
        AppOpenAd.load(context, SharePrefs.init(context).getOpenAdIds(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoadingAd = false;
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        // isShowingAd stops a second show while an ad is on screen.
        if (isShowingAd || activity == null) {
            return;
        }
        if (appOpenAd == null) {
            loadAd(application);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(LOG_TAG, "onAdShowedFullScreenContent");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A shown ad is not reused: it is dropped and a fresh one is requested for the
                // next foreground.
                appOpenAd = null;
                isShowingAd = false;
                loadAd(application);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                loadAd(application);
            }
        });
        // Set before show, so a call that arrives while the ad opens is turned away.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
