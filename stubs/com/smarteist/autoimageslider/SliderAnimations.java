// Stand-in for the autoimageslider library (not served here): page transitions (the stand-in switches pages without one).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * Only SIMPLETRANSFORMATION here; the library offers more transitions.
     */
    SIMPLETRANSFORMATION
}
