package com.example.animalsoundsringtone.ads;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * SharePrefs keeps the preferences of the first context it saw in a static field. Robolectric
 * starts every test with a new application in the same class loader, so tests drop that instance
 * first to read this test's preferences.
 */
public final class ShareTestPrefs {
    private ShareTestPrefs() {
    }

    public static SharePrefs fresh(Context context) throws Exception {
        forget();
        // With the instance gone, init builds a new one on this context.
        return SharePrefs.init(context);
    }

    /** Drops the instance, so that a test that turned the ads off leaves the next test its own preferences. */
    public static void forget() throws Exception {
        // Found by name through reflection: renaming the field in SharePrefs makes this throw
        // NoSuchFieldException.
        Field instance = SharePrefs.class.getDeclaredField("sharePrefsInstance");
        instance.setAccessible(true);
        // A static field takes a null target.
        instance.set(null, null);
    }
}
