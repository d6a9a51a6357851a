// Stand-in for the autoimageslider library (not served here): indicator animations (the stand-in draws no indicator).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /**
     * Only WORM here; the library offers more types.
     */
    WORM
}
