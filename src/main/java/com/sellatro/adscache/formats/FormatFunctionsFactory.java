package com.sellatro.adscache.formats;

import android.content.Context;

import com.sellatro.adscache.queue.AdsQueue;

/**
 * Maps a format name to a format implementation; building one starts its background loaders at once.
 */
public class FormatFunctionsFactory {

    public FormatFunctionsFactory() {
    }

    /**
     * Matching ignores case; a null or unrecognised format returns null rather than throwing.
     */
    public FormatFunctions getFormatFunction(String format, Context context, String appAdUnitId, AdsQueue queue, Long loadIntervalSecs) {
        if(format == null){
            return null;
        }
        if(format.equalsIgnoreCase("INTERSTITIAL")) {
            return new InterstitialFunctions(context,appAdUnitId,queue,loadIntervalSecs);
        } else if(format.equalsIgnoreCase("REWARDED")) {
            return new RewardedFunctions(context,appAdUnitId,queue, loadIntervalSecs);
        } else if(format.equalsIgnoreCase("APP_OPEN")) {
            return new AppOpenFunctions(context,appAdUnitId,queue, loadIntervalSecs);
        }
        return null;
    }
}
