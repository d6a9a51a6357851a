/*
 * Keeps a queue of preloaded app-open ads topped up and hands them out on demand. The constructor
 * starts the timed loader and expiry checker from FormatFunctions; loadAd requests one ad and
 * enqueues it with its load time, and showAd takes the oldest ad, routes its full-screen events to
 * the caller's callback and requests a replacement.
 */
package com.sellatro.adscache.formats;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.sellatro.adscache.queue.AdsQueue;
import com.sellatro.adscache.queue.AdsQueueItem;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.sql.Timestamp;

public class AppOpenFunctions extends FormatFunctions {
    /**
     * 120 * 60 * 1000 gives 7,200,000 ms, so an ad enqueued at time t is dropped by the first
     * expiry check at or after t + 7,200,000.
     */
    private static final long expiryTimeMs = 120 * 60 * 1000L; // 2 Hours
    private static final long expiryCheckIntervalSecs = 60;
    private AdsCacheCallback callback;

    public AppOpenFunctions(Context context, String appAdUnitId, AdsQueue<AdsQueueItem> queue, Long loadIntervalSecs){
        super(context, appAdUnitId,queue);
        // Runs after super so context, adUnitId and queue are set; with initialSize 3 this issues
        // two loads at once, then the posted loader adds a third.
        initiateLoaders(loadIntervalSecs,expiryCheckIntervalSecs, this.queue.initialSize, expiryTimeMs);
    }

    @Override
    public void loadAd() {
        // Only the head is checked, so at most one stale ad is removed here, freeing its slot
        // before the size check.
        checkLastItemExpired(expiryTimeMs);
        if (queue.size() >= queue.initialSize) {
            Log.i("[AdsCache]","Queue Already full with " + queue.initialSize + " ads");
            return;
        }
        try {
            Log.d("[AdsCache]", "Loading AppOpen Ad for " + adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();

            // Loading is asynchronous, so the size check above counts only ads already enqueued,
            // not requests still in flight.
            AppOpenAd.load(context, adUnitId, adRequest, new AppOpenAd.AppOpenAdLoadCallback(){
                public void onAdLoaded(@NonNull final AppOpenAd ad) {
                    ad.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                public void onAdClicked() {
                                    // Reads the callback field when the event fires, so events go
                                    // to the callback stored by the latest showAd call.
                                    callback.onAdClicked();
                                }
                                public void onAdDismissedFullScreenContent() {
                                    callback.onAdDismissedFullScreenContent();
                                }
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    callback.onAdFailedToShowFullScreenContent();
                                }
                                public void onAdImpression() {
                                    callback.onAdImpression();
                                }
                                public void onAdShowedFullScreenContent() {
                                    callback.onAdShowedFullScreenContent();
                                }
                            });
                    queue.enqueue(new AdsQueueItem<>(new Timestamp(System.currentTimeMillis()),ad));
                }

                public void onAdFailedToLoad(@NonNull LoadAdError err) {
                    Log.e("[AdsCache]",err.toString());
                }
            });
        }
        catch (Exception e) {
            Log.e("[AdsCache]",e.getMessage(),e);
        }
    }

    @Override
    public void showAd(Activity currentActivity,AdsCacheCallback callback) {
        AdsQueueItem<AppOpenAd> adItem;
        synchronized (this){
            adItem = queue.dequeue();
        }
        // Null Check
        if(adItem != null){
            this.callback = callback;
            AppOpenAd ad = adItem.getAdObject();
            ad.show(currentActivity);
        }
        loadAd();
    }

}
