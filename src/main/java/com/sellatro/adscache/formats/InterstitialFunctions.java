/*
 * Keeps a queue of preloaded interstitial ads topped up and hands them out on demand. The
 * constructor starts the timed loader and expiry checker from FormatFunctions; loadAd requests one
 * ad and enqueues it with its load time, and showAd takes the oldest ad, routes its full-screen
 * events to the caller's callback and requests a replacement.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.sql.Timestamp;

public class InterstitialFunctions extends FormatFunctions {
    /**
     * 60 * 60 * 1000 gives 3,600,000 ms, so an ad enqueued at time t is removed by the first
     * expiry check at or after t + 3,600,000.
     */
    private static final long expiryTimeMs = 60 * 60 * 1000L; // 1 Hour
    /**
     * The expiry checker reposts itself every 60 * 1000 ms, so a stale ad can stay queued up to
     * about a minute unless loadAd checks first.
     */
    private static final long expiryCheckIntervalSecs = 60;
    private AdsCacheCallback callback;

    public InterstitialFunctions(Context context, String adUnitId, AdsQueue<AdsQueueItem> queue, Long loadIntervalSecs){
        super(context, adUnitId,queue);
        initiateLoaders(loadIntervalSecs, expiryCheckIntervalSecs, this.queue.initialSize, expiryTimeMs);
    }

    @Override
    public void loadAd() {
        // Queue Maintenance
        checkLastItemExpired(expiryTimeMs);
        // With initialSize 2 and two ads queued this returns without a request; a failed load is
        // retried only by the next timed loader run or showAd.
        if (queue.size() >= queue.initialSize) {
            Log.i("[AdsCache]","Queue Already full with " + queue.initialSize + " ads");
            return;
        }
        try {
            Log.d("[AdsCache]", "Loading Interstitial Ad for " + adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    ad.setFullScreenContentCallback(new FullScreenContentCallback(){
                        public void onAdClicked() {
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
                    // The timestamp is taken when the load completes, which starts the expiry
                    // clock read by checkLastItemExpired.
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
        AdsQueueItem<InterstitialAd> adItem;
        synchronized (this){
            // An empty queue yields null, so nothing is shown and no callback fires, but loadAd
            // below still runs to refill the queue.
            adItem = queue.dequeue();
        }
        // Null Check
        if(adItem != null){
            this.callback = callback;
            InterstitialAd ad = adItem.getAdObject();
            ad.show(currentActivity);
        }
        loadAd();
    }
}
