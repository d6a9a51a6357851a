/*
 * Application class that starts the ad SDK, analytics and the app open ad for the whole process.
 * onCreate keeps a static reference to itself, initializes Mobile Ads, registers itself for
 * activity callbacks and, only while the stored show-ads flag is true, observes the process
 * lifecycle and creates an AppOpenAdManager. Activity callbacks keep currentActivity pointing at
 * the latest started screen, and the process onStart callback hands that screen to the manager
 * whenever the app comes to the foreground.
 */
package com.example.animalsoundsringtone.ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sellatro.adscache.AdsCache;
import com.example.animalsoundsringtone.Modal.NetworkUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public final class MainApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    Admobs admobs;
    private static boolean sFirstRun;

    private static MainApplication app;
    public static AdsCache adsCache;

    /**
     * Static and read from other classes; holds the latest started activity and is cleared when
     * that activity is destroyed.
     */
    public static Activity currentActivity = null;
    public static boolean activityResumed;


    /**
     * Returns the instance stored in onCreate; null before the Application has been created.
     */
    public static MainApplication getApp() {
        return MainApplication.app;
    }

    private FirebaseAnalytics mFirebaseAnalytics;

    private AppOpenAdManager appOpenAdManager;

    int themesNum;

    public MainApplication() {
    }

    protected void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getApp works for any code run during the rest of startup.
        app = this;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String mode = preferences.getString("checkMode", "off");

        admobs = new Admobs(getApplicationContext());

        // Initialization runs asynchronously and nothing here waits for it; the callback only logs
        // each mediation adapter's description and latency.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }


        });
        registerActivityLifecycleCallbacks(this);

        // The flag is read once per process start: when ads were removed, neither the observer nor
        // the manager exists, so onStart and onActivityStarted do nothing until the next launch.
        if (SharePrefs.init(this).getShowAds()) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            appOpenAdManager = new AppOpenAdManager(app);
        }


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        sFirstRun = true;
        SharePrefs.init(getApplicationContext()).getShowAds();
    }

    // Shows the app open ad when the process comes to the foreground
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onStart(owner);
        // Without a network no ad is attempted; currentActivity can still be null if no activity
        // has started, and the manager receives it as is.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(currentActivity);
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        // Activities started while an app open ad is showing are not recorded, and nothing is
        // recorded at all when the manager was never created.
        if (appOpenAdManager != null && !appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // A destroyed screen is not kept for the app open ad.
        if (currentActivity == activity) {
            currentActivity = null;
        }

    }


    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
