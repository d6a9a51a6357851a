/*
 * Checks MainApplication's start work and its app-open ad on the first screen under Robolectric.
 * Before each test, the process-wide ProcessLifecycleOwner is reset to a backgrounded state and
 * its initializer is created. The first activity started afterwards therefore brings the process
 * to the foreground, as a real cold start does. Whether the ad was shown is read from the
 * "AppOpenAdManager" log tag, and an offline device must show none.
 */
package com.example.animalsoundsringtone.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    /**
     * Robolectric creates a manifest provider only when it is first queried, and keeps
     * ProcessLifecycleOwner from test to test with earlier screens still counted as started: put
     * the process back in the background and create lifecycle-process's initializer, as a real
     * start does.
     */
    @Before
    public void processInTheBackground() throws Exception {
        // ProcessLifecycleOwner keeps these private fields; setting them by reflection is the only
        // way to put it back.
        Object owner = ProcessLifecycleOwner.get();
        for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            // Counters go to 0, and the pause and stop flags go to true, the values held when
            // every activity has stopped.
            field.set(owner, name.endsWith("Counter") ? 0 : true);
        }
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Lets the work posted by the initializer run before the test starts an activity.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
    }

    private boolean appOpenAdShownOnFirstScreen() {
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        // Matches the whole message, so other log lines under the same tag do not count.
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> l.msg.equals("onAdShowedFullScreenContent"));
    }

    @Test
    public void startInitializesAdsAndShowsTheAppOpenAdOnTheFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // Any log line under "MyApp" shows that the application's own startup code ran.
        assertFalse(ShadowLog.getLogsForTag("MyApp").isEmpty());
        assertTrue(appOpenAdShownOnFirstScreen());
    }

    @Test
    public void offlineNoAppOpenAdIsShown() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(appOpenAdShownOnFirstScreen());
    }
}
