package com.sellatro.adscache.formats;

import android.content.Context;

import com.sellatro.adscache.queue.AdsQueue;

/**
 * Maps a plan name to a format implementation; building one starts its background loaders at once.
 */
public class FormatFunctionsFactory {

    public FormatFunctionsFactory() {
    }

    /**
     * Matching ignores case; a null or unrecognised plan returns null rather than throwing.
     */
    public FormatFunctions getFormatFunction(String plan, Context context, String appAdUnitId, AdsQueue queue, Long loadIntervalSecs) {
        if(plan == null){
            return null;
        }
        if(plan.equalsIgnoreCase("INTERSTITIAL")) {
            return new InterstitialFunctions(context,appAdUnitId,queue,loadIntervalSecs);
        } else if(plan.equalsIgnoreCase("REWARDED")) {
            return new RewardedFunctions(context,appAdUnitId,queue, loadIntervalSecs);
        } else if(plan.equalsIgnoreCase("APP_OPEN")) {
            return new AppOpenFunctions(context,appAdUnitId,queue, loadIntervalSecs);
        }
        return null;
    }
}
