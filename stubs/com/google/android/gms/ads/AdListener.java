// Stand-in for the Google Mobile Ads SDK (not served here): what a banner or native ad load reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
