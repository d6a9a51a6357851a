// Stand-in for the Google Mobile Ads SDK (not served here): banner sizes in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked, as high as the standard banner for that width. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int width) {
        // Width only; the SDK weighs screen height.
        return new AdSize(width, width < 468 ? 50 : width < 728 ? 60 : 90);
    }
}
