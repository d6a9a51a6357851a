// Stand-in for the Google Mobile Ads SDK entry point (not served here): initialization completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static int initializeCalls;

    private MobileAds() {
    }

    /** Reports the one stand-in adapter, on the main thread as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCalls++;
        InitializationStatus status = new InitializationStatus(Collections.singletonMap(
                "stand-in", new AdapterStatus("stand-in adapter", 0)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** How many times initialize was called in this process. */
    public static int getInitializeCalls() {
        return initializeCalls;
    }
}
