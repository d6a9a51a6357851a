/*
 * Runs BillingClass.initPurchase against a bare activity, with a remove-ads view and an ad
 * container. If the billing client has no purchase queued, nothing is written and the ads stay on.
 * A completed, unacknowledged purchase is acknowledged, SHOW_ADS becomes false and both views are
 * hidden. Prefs are reset before each test and the cached SharePrefs instance is dropped after it.
 */
package com.example.animalsoundsringtone.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BillingClassTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TextView removeAds = new TextView(activity);
    private final LinearLayout adLayout = new LinearLayout(activity);
    private SharedPreferences prefs;

    @Before
    public void freshPrefs() throws Exception {
        ShareTestPrefs.fresh(activity);
        prefs = activity.getSharedPreferences("SPARTAN_QR_PREF", Context.MODE_PRIVATE);
    }

    @After
    public void forgetPrefs() throws Exception {
        // Keeps the SHOW_ADS=false written by the purchase test from reaching later tests through
        // the static instance.
        ShareTestPrefs.forget();
    }

    private void buy() {
        new BillingClass().initPurchase(activity, activity, removeAds, adLayout);
        // The billing callbacks run on the main looper, so idling 100 ms lets the connection and
        // the purchase query finish.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void unpaidNothingIsAcknowledgedAndAdsStayOn() {
        buy();

        // Checks that the key is absent, not just true, so no write happened at all.
        assertFalse(prefs.contains(SharePrefs.SHOW_ADS));
        assertEquals(View.VISIBLE, removeAds.getVisibility());
    }

    @Test
    public void aPurchaseTheStoreCompletesIsAcknowledgedAndTurnsAdsOff() throws Exception {
        BillingClient.setNextPurchase(new Purchase("{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"token-1\"}", "signature"));
        buy();

        // The default of true makes the assertion fail if the key was never written.
        assertFalse(prefs.getBoolean(SharePrefs.SHOW_ADS, true));
        assertEquals(View.INVISIBLE, removeAds.getVisibility());
        assertEquals(View.GONE, adLayout.getVisibility());
    }
}
