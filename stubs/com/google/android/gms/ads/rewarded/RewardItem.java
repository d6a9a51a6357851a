// Stand-in for the Google Mobile Ads SDK (not served here): the reward a shown ad grants; the app
// reads nothing from it.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
