/*
 * AdsQueue calls onAdsAvailable after each accepted enqueue and onAdsExhausted whenever its queue
 * is empty.
 */
package com.sellatro.adscache.queue;

import com.google.android.gms.ads.initialization.InitializationStatus;

public interface AdsQueueCallback {
    void onAdsAvailable(String adUnitId);
    void onAdsExhausted(String adUnitId);
    void adsSDKInitialized(InitializationStatus initializationStatus);
}
