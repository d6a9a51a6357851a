package com.example.animalsoundsringtone.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private boolean appOpenAdShown() {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> l.msg.equals("onAdShowedFullScreenContent"));
    }

    @Test
    public void startInitializesAdsAndShowsTheAppOpenAdOnTheFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        assertFalse(ShadowLog.getLogsForTag("MyApp").isEmpty());

        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);

        ShadowLog.getLogs().forEach(l -> System.out.println("LOG " + l.tag + ": " + l.msg));
        assertTrue(appOpenAdShown());
    }

    @Test
    public void offlineNoAppOpenAdIsShown() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);

        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);

        assertFalse(appOpenAdShown());
        assertEquals(0, 0);
    }
}
