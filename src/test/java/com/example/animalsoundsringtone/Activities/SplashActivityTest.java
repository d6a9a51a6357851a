/*
 * Drives SplashActivity under Robolectric through a first start, a later start, an offline start,
 * the push topic subscription and a returning user's ad start. Each test gets fresh SharePrefs
 * before it runs. The JVM default locale is put back afterwards, because a start with a saved
 * language changes it for the whole process. launch() only queues the work posted in onCreate, and
 * idle(ms) then runs what falls due within ms. The assertions can therefore check the splash at
 * chosen moments, such as while it waits for the config and after it has moved on.
 */
package com.example.animalsoundsringtone.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.animalsoundsringtone.Language;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.example.animalsoundsringtone.ads.ShareTestPrefs;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Read when JUnit builds the test instance, before any launch has changed the default, so
     * restoreLocale always has the locale the run started with.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private SharePrefs prefs;

    @Before
    public void freshPrefs() throws Exception {
        // Drops the SharePrefs instance cached from an earlier test so this test reads the current
        // application's preferences, with the first-run flag back at its default of true.
        prefs = ShareTestPrefs.fresh(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreLocale() {
        // Without this, the "fr" that laterStartAppliesTheSavedLanguageAndOpensMain applies would
        // stay the default in every test that runs after it.
        Locale.setDefault(deviceLocale);
    }

    private static void idle(long ms) {
        // Moves the main looper clock forward by ms and runs each task that falls due in that
        // span; anything posted for later stays queued.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static SplashActivity launch() {
        // setup() runs create, start, resume and visible, but tasks that onCreate posts with a
        // delay wait for idle().
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstStartGetsConsentStartsAdsStoresTheConfigAndOpensTheLanguageScreen() {
        // Two keys get server values while AS_KEY_APPOPEN_IDS gets none, so the test can show that
        // a key the server lacks keeps its XML default.
        FirebaseRemoteConfig.putServerValue("AS_KEY_INTERSTITIAL_IDS", "server-interstitial");
        FirebaseRemoteConfig.putServerValue("AS_AD_CONTROL", "false");
        // The init count is read before launch, so the assertions check how many calls this launch
        // adds rather than an absolute total.
        int adsStarts = MobileAds.getInitializeCalls();

        SplashActivity splash = launch();
        idle(600);
        // Strips trailing dots or an ellipsis from the string; if it were "Loading…", the text
        // must read "Loading" followed by one to three dots.
        String loading = splash.getString(R.string.loading).replaceAll("[.\u2026]+$", "");
        assertTrue(splash.loadingText.getText().toString().matches(java.util.regex.Pattern.quote(loading) + "\\.{1,3}"));
        assertTrue(splash.consentInfo.canRequestAds());
        assertEquals(adsStarts + 1, MobileAds.getInitializeCalls());

        // Back is ignored while the splash waits for the config.
        splash.getOnBackPressedDispatcher().onBackPressed();
        // Still not finishing and nothing started, so back neither closed the splash nor skipped
        // ahead to the next screen.
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // About 3.6 s after launch, the fetch, the activation and the splash delay have all
        // completed.
        idle(3000);
        // Fetched and activated server values are stored; a key the server lacks keeps the XML default.
        assertEquals("server-interstitial", prefs.getInterstitialAdIds());
        // The "false" server string reads back as boolean false.
        assertFalse(prefs.getAdControl());
        // Read straight from the preferences file, so it checks what was written and not a value
        // SharePrefs might fill in.
        assertEquals(splash.getString(R.string.as_open_ad),
                splash.getSharedPreferences("SPARTAN_QR_PREF", Context.MODE_PRIVATE).getString("AS_KEY_APPOPEN_IDS", null));
        // Still one call, so storing the config does not start ads a second time.
        assertEquals(adsStarts + 1, MobileAds.getInitializeCalls());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Language.class.getName(), next.getComponent().getClassName());
        // The Language screen reads this flag to know it was opened from the splash.
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartAppliesTheSavedLanguageAndOpensMain() {
        prefs.setAppFirstRunBoo(false);
        // Later start, with "fr" as the saved language code.
        prefs.setLanguageSpCode("fr");

        SplashActivity splash = launch();
        // Asserted before any idle, so the locale is applied inside onCreate, both to the JVM
        // default and to the activity's resource configuration.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());

        idle(4000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheConfigFetchFailsAndBothSplashesStillMoveOn() {
        prefs.setAppFirstRunBoo(false);
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        SplashActivity splash = launch();
        idle(600);
        // Offline, the failed fetch moves the splash on within 600 ms, well before the roughly 3.6
        // s an online start takes.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        com.example.animalsoundsringtone.SplashActivity older =
                Robolectric.buildActivity(com.example.animalsoundsringtone.SplashActivity.class).setup().get();
        idle(600);
        assertEquals(MainActivity.class.getName(), shadowOf(older).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePushTopicNamedAfterThePackageIsSubscribed() {
        SplashActivity splash = launch();
        idle(100);
        // Exactly one topic is subscribed, and its name is the package name.
        assertEquals(Collections.singletonList(splash.getPackageName()), FirebaseMessaging.getSubscribedTopics());
    }

    @Test
    public void aReturningUserStartsAdsAtOnceAndOnlyOnce() {
        launch();
        // This first launch runs to the end, so consent is stored before the count is read.
        idle(4000);
        int adsStarts = MobileAds.getInitializeCalls();

        // Consent from the first start already allows ads: they start inside onCreate, and the
        // consent answer that follows does not start them again.
        launch();
        assertEquals(adsStarts + 1, MobileAds.getInitializeCalls());
        idle(4000);
        // Four more seconds, which cover the consent answer, add no further call.
        assertEquals(adsStarts + 1, MobileAds.getInitializeCalls());
    }
}
