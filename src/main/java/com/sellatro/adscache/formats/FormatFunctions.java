package com.sellatro.adscache.formats;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sellatro.adscache.queue.AdsQueue;
import com.sellatro.adscache.queue.AdsQueueItem;

import java.sql.Timestamp;

/**
 * Shared queue handling for one ad unit: expiry of the head item, and the two repeating jobs that
 * refill the queue and purge expired ads.
 */
public abstract class FormatFunctions {
    protected Context context;
    protected String adUnitId;
    protected AdsQueue<AdsQueueItem> queue;
    public FormatFunctions(Context context, String adUnitId, AdsQueue<AdsQueueItem> adQueue){
        this.context= context;
        this.adUnitId =adUnitId;
        this.queue = adQueue;
    }

    // This will check for the expiry of the AdQueueItem based on the timeStamp given and expiryTimeMs
    // Element is removed from queue if expired
    protected boolean checkLastItemExpired(long expiryTimeMs){
        synchronized (queue){
            AdsQueueItem oldestAd = queue.peek();
            // --- START: dequeue Queue item if Ad expires here

            // NULL and expiry check (by subtracting timestamps in milliseconds)
            if(oldestAd != null &&  (new Timestamp(System.currentTimeMillis()).getTime() - oldestAd.getTimestamp().getTime() >= expiryTimeMs)){
                Log.i("[AdsCache]","Ad Expired");
                queue.dequeue();
                return true;
            }
            // --- END: dequeue Queue item if Ad expires here
            return false;
        }
    }

    /**
     * Requests a replacement only when an ad was actually removed.
     */
    private void refreshExpired(Long expiryTimeMs){
        if(checkLastItemExpired(expiryTimeMs)){
            synchronized (queue){
                loadAd();
            }
        }
    }

    // Launches a repeating loader every loadIntervalSecs and a repeating expiry checker every expiryCheckIntervalSecs
    public void initiateLoaders(long loadIntervalSecs, long expiryCheckIntervalSecs, int numAdsInQueue, long expiryTimeMs){
        // If initial size > 1 load them first in queue
        if(numAdsInQueue > 1){
            synchronized (queue){
                for (int i = 1; i < numAdsInQueue; i ++){
                    loadAd();
                }
            }
        }
        try{
            // Startup the first loadAd Thread
            final Handler loadAdHandler = new Handler();
            loadAdHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadAd();
                    } catch (Exception e) {
                        // Logged, not thrown: on the main looper a throw would end the host app.
                        Log.e("[AdsCache]", "Failed to initiate loader for " + adUnitId, e);
                    } finally {
                        // A Runnable can reference itself in its run() method,
                        // so it reschedules itself after the load interval.
                        loadAdHandler.postDelayed(this, loadIntervalSecs*1000);
                    }
                }
            });

            // Startup the second Ad Expired Checker
            final Handler expiryCheckHandler = new Handler();
            // Both repeating runnables are posted to loadAdHandler's queue; each reschedules itself
            // in finally, so it keeps running after an exception.
            expiryCheckHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        refreshExpired(expiryTimeMs);
                    } catch (Exception e) {
                        // Same here: logged, and the next expiry check is still posted.
                        Log.e("[AdsCache]", "Failed to initiate AdExpiryChecker for " + adUnitId, e);
                    } finally {
                        // A Runnable can reference itself in its run() method,
                        // so it reschedules itself after the expiry check interval.
                        loadAdHandler.postDelayed(this, expiryCheckIntervalSecs * 1000);
                    }
                }
            });
        }
        catch(Exception e){
            Log.e("[AdsCache]", e.getMessage(),e);
        }
    }

    /**
     * Fetches ad(s)
     */
    public abstract void loadAd();
    /**
     * Displays an ad, and reloads it
     * @param currentActivity pass in the current activity
     */
    public abstract void showAd(Activity currentActivity, AdsCacheCallback callback);

    /**
     * Counts loaded ads, including any whose expiry has passed but has not yet been checked.
     */
    public int adsCountAvailable(){
        return queue.size();
    }

}
