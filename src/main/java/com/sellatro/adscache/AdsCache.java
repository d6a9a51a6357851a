/*
 * Keeps a process-wide table that maps each ad unit id to a format handler. Each handler owns a
 * queue of preloaded ads, and callers can show an ad or count ready ads by id. Each constructor
 * reads the ad configuration, either from a JSON array passed in or from a string-array resource
 * named in the app manifest, and then starts Mobile Ads SDK initialization. The queues and
 * handlers are built and put in the table only when the SDK reports completion, so calls made
 * earlier find no entry and fall back to logging or zero.
 */
package com.sellatro.adscache;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sellatro.adscache.formats.AdsCacheCallback;
import com.sellatro.adscache.formats.FormatFunctions;
import com.sellatro.adscache.formats.FormatFunctionsFactory;
import com.sellatro.adscache.queue.AdsQueue;
import com.sellatro.adscache.queue.AdsQueueCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsCache {
    /**
     * Static, so every AdsCache instance reads and writes the same table; a later instance
     * configuring an id already present replaces that entry.
     */
    static Dictionary<String, FormatFunctions> cache = new Hashtable<>();
    private ApplicationInfo applicationInfo=null;
    private List<AdsCacheConfigurationItem> adsConfig = null;

    private final Context context;
    private final AdsQueueCallback queueCallback;

    private JSONArray configJSON = null;

    /**
     * Used by the two-argument showAd; each event is only logged.
     */
    static AdsCacheCallback DEFAULT_CALLBACK = new AdsCacheCallback() {
        @Override
        public void onAdImpression() {
            Log.d("[AdsCache]", "Default callback onAdImpression");
        }

        @Override
        public void onAdClicked() {
            Log.d("[AdsCache]", "Default callback onAdClicked");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("[AdsCache]", "Default callback onAdDismissedFullScreenContent() ");
        }

        @Override
        public void onAdFailedToShowFullScreenContent() {
            Log.d("[AdsCache]", "Default callback onAdFailedToShowFullScreenContent");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.d("[AdsCache]", "Default callback onAdShowedFullScreenContent");
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            Log.d("[AdsCache]", "Default callback onUserEarnedReward");
        }
    };

    /**
     * Uses a queue callback that only logs each event.
     */
    public AdsCache(Context context) {
        this.context = context;
        getApplicationInfo(context);
        queueCallback = new AdsQueueCallback() {
            @Override
            public void adsSDKInitialized(InitializationStatus initializationStatus) {
                Log.d("[AdsCache]", "GMA SDK Initialised");
            }

            @Override
            public void onAdsAvailable(String adUnitId) {
                Log.d("[AdsCache]", "Ad is available");
            }

            @Override
            public void onAdsExhausted(String adUnitId) {
                Log.d("[AdsCache]", "Ad is not available");
            }
        };
        initializeGMASDK();
    }

    public AdsCache(Context context, AdsQueueCallback adsQueueCallback) {
        this.context = context;
        getApplicationInfo(context);
        this.queueCallback = adsQueueCallback;
        initializeGMASDK();
    }

    public AdsCache(Context context, JSONArray configJSON) {
        this.context = context;
        this.configJSON = configJSON;
        // Must follow the configJSON assignment, because this call runs loadConfiguration, which
        // reads the manifest resource instead whenever configJSON is still null.
        getApplicationInfo(context);
        queueCallback = new AdsQueueCallback() {
            @Override
            public void adsSDKInitialized(InitializationStatus initializationStatus) {
                Log.d("[AdsCache]", "GMA SDK Initialised");
            }

            @Override
            public void onAdsAvailable(String adUnitId) {
                Log.d("[AdsCache]", "Ad is available");
            }

            @Override
            public void onAdsExhausted(String adUnitId) {
                Log.d("[AdsCache]", "Ad is not available");
            }
        };
        initializeGMASDK();
    }

    public AdsCache(Context context, JSONArray configJSON, AdsQueueCallback adsQueueCallback) {
        this.context = context;
        this.configJSON = configJSON;
        getApplicationInfo(context);
        this.queueCallback = adsQueueCallback;
        initializeGMASDK();
    }

    /**
     * Fetches the app's manifest meta-data and then loads the configuration; a missing package or
     * malformed JSON is printed and leaves adsConfig null or partly filled, and initiateLoaders
     * then works with whatever is there.
     */
    private void getApplicationInfo(Context context) {
        try {
            applicationInfo=context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            loadConfiguration();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

    }

    /**
     * The completion listener reads queueCallback, so every constructor assigns that field before
     * calling here; loaders are created only inside the listener.
     */
    private void initializeGMASDK() {
        Log.d("[AdsCache]", "AdsCache Initialization");
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                queueCallback.adsSDKInitialized(initializationStatus);
                initiateLoaders();
            }
        });
    }

    /**
     * Manifest meta-data key "com.sellatro.adscache.adsconfig" must name a string-array
     * resource; each entry is parsed as one item.
     */
    private void loadConfiguration() throws JSONException {
        // With no ApplicationInfo, adsConfig stays null and initiateLoaders later logs that no
        // configuration is available.
        if (applicationInfo != null) {
            if (configJSON == null) {
                int configId = applicationInfo.metaData.getInt("com.sellatro.adscache.adsconfig");
                String[] configArr = context.getResources().getStringArray(configId);
                adsConfig = Arrays.stream(configArr).map(configString -> new AdsCacheConfigurationItem(configString)).collect(Collectors.toList());
            } else {
                // The list is assigned before the loop, so a JSONException at index 2 leaves the
                // items from indices 0 and 1 in adsConfig after getApplicationInfo catches it.
                adsConfig = new ArrayList<>();
                for (int i = 0; i < configJSON.length(); i++) {
                    JSONObject obj = configJSON.getJSONObject(i);
                    // The JSON key loadInterval feeds the intervalSecs field.
                    adsConfig.add(new AdsCacheConfigurationItem(
                            obj.getString("adUnitId"),
                            obj.getString("format"),
                            obj.getInt("queueSize"),
                            obj.getLong("loadInterval")
                    ));
                }
            }
        }
    }

    /**
     * Builds one queue of the configured size per item and stores the factory's handler under the
     * item's ad unit id; a repeated id keeps only the last item's handler.
     */
    private void initiateLoaders() {
        if (adsConfig == null) {
            Log.d("[AdsCache]", "No configuration available");
            return;
        }
        for (AdsCacheConfigurationItem i : adsConfig) {
            AdsQueue adsQueue = new AdsQueue<>(i.size, i.adUnitId, queueCallback);
            cache.put(i.adUnitId, new FormatFunctionsFactory().getFormatFunction(i.format, context, i.adUnitId, adsQueue, i.intervalSecs));
        }
    }

    public void showAd(String adUnitId, Activity activity) {
        showAd(adUnitId, activity, DEFAULT_CALLBACK);
    }

    /**
     * An unknown id, or a call before initialization completes, gives a null lookup whose call
     * throws; that and any other exception are only logged, so nothing reaches the caller.
     */
    public void showAd(String adUnitId, Activity activity, AdsCacheCallback callback) {
        try {
            cache.get(adUnitId).showAd(activity, callback);
        } catch (Exception e) {
            Log.e("[AdsCache]", e.toString());
        }
    }

    /**
     * Returns the handler's count of ready ads; an unknown id, a call before SDK initialization
     * finishes, or any exception gives 0.
     */
    public int adsCountAvailable(String adUnitId) {
        try {
            return cache.get(adUnitId).adsCountAvailable();
        } catch (Exception ex) {
            Log.e("[AdsCache]", ex.getMessage(), ex);
        }
        return 0;
    }
}
