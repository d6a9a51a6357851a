/*
 * Keeps a queue of preloaded rewarded ads topped up and hands them out on demand. The constructor
 * starts the timed loader and expiry checker from FormatFunctions; loadAd requests one ad and
 * enqueues it with its load time, and showAd takes the oldest ad, routes its full-screen and
 * reward events to the caller's callback and, after showing it, requests a replacement.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.sql.Timestamp;

public class RewardedFunctions extends FormatFunctions {
    private static final long expiryTimeMs = 60 * 60 * 1000L; // 1 Hour
    private static final long expiryCheckIntervalSecs = 60;
    private AdsCacheCallback callback;

    public RewardedFunctions(Context context, String mRewardedAdUnitId, AdsQueue<AdsQueueItem> queue, Long loadIntervalSecs){
        super(context, mRewardedAdUnitId,queue);
        // Called after super so the fields are set; the first loadAd calls happen here, before any
        // callback has been stored.
        initiateLoaders(loadIntervalSecs, expiryCheckIntervalSecs, this.queue.initialSize, expiryTimeMs);
    }

    @Override
    public void loadAd() {
        // Drops at most the oldest ad, and only once it is 3,600,000 ms (60 * 60 * 1000) old,
        // before the size check decides whether a slot is free.
        checkLastItemExpired(expiryTimeMs);
        // Queue Maintenance
        if (queue.size() >= queue.initialSize) {
            Log.i("[AdsCache]","Queue Already full with " + queue.initialSize + " ads");
            return;
        }
        try {
            Log.d("[AdsCache]", "Loading Rewarded Ad for " + adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(context, adUnitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdClicked() {
                            callback.onAdClicked();
                        }
                        public void onAdDismissedFullScreenContent() {
                            callback.onAdDismissedFullScreenContent();
                        }
                        public void onAdFailedToShowFullScreenContent(AdError err) {
                            callback.onAdFailedToShowFullScreenContent();
                        }
                        public void onAdImpression() {
                            callback.onAdImpression();
                        }
                        public void onAdShowedFullScreenContent() {
                            callback.onAdShowedFullScreenContent();
                        }
                    });
                    queue.enqueue(new com.sellatro.adscache.queue.AdsQueueItem<>(new Timestamp(System.currentTimeMillis()),ad));
                }
                // Failures are only logged; the next attempt comes from the timed loader after
                // loadIntervalSecs or from the next showAd that takes an ad.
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
        AdsQueueItem<RewardedAd> adItem;
        synchronized (this){
            adItem = queue.dequeue();
        }
        // Null Check
        if(adItem != null){
            // Stored before show so full-screen events raised while the ad is on screen reach this
            // caller.
            this.callback = callback;
            RewardedAd ad = adItem.getAdObject();
            // The listener passes the RewardItem it receives to onUserEarnedReward on the stored
            // callback.
            ad.show(currentActivity,  reward -> {
                this.callback.onUserEarnedReward(reward);
            });
            // Sits inside the null check, so a call on an empty queue leaves refilling to the
            // timed loader.
            loadAd();
        }
    }
}
