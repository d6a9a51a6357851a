// Stand-in for the Google Mobile Ads SDK (not served here): a native ad with stand-in text and a plain-colour icon.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    private final Image icon = new Image(new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4)));

    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "An ad from the ads stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    /**
     * Empty here; the SDK's destroy releases the ad's resources.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
