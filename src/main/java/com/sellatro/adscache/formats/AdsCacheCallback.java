package com.sellatro.adscache.formats;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

// Callback for the listeners used when the app calls the showAd() method to display an ad
public interface AdsCacheCallback {

    void onAdClicked();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent();

    void onAdImpression();

    void onAdShowedFullScreenContent();

    /**
     * Invoked only from the reward listener passed to RewardedAd.show in RewardedFunctions; the
     * other formats never call it.
     */
    void onUserEarnedReward(@NonNull RewardItem rewardItem);// OnUserEarnedRewardListener

}
