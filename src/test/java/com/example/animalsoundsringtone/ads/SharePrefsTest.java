/*
 * Checks the values a fresh SharePrefs returns: the first-run flag is set, language code 0 with
 * the code "en", and each ad ID getter falls back to its string resource.
 */
package com.example.animalsoundsringtone.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.animalsoundsringtone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePrefsTest {
    @Test
    public void aFreshInstallHasTheDefaultsAndTheAdIdsOfTheStrings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Fresh, so no value cached by an earlier test can take the place of the defaults.
        SharePrefs prefs = ShareTestPrefs.fresh(context);

        assertTrue(prefs.getAppFirstRunBoo());
        assertEquals(0, prefs.getLanguageCode());
        assertEquals("en", prefs.getLanguageSpCode());
        // Each ad ID with nothing stored returns the matching string resource, so the app has
        // usable IDs before any remote config arrives.
        assertEquals(context.getString(R.string.as_interstitial_id), prefs.getInterstitialAdIds());
        assertEquals(context.getString(R.string.as_interstitial_splash_id), prefs.getInterstitialSplashAdIds());
        assertEquals(context.getString(R.string.as_native_exit_id), prefs.getNativeExitAdIds());
        assertEquals(context.getString(R.string.as_collapsible_id), prefs.getCollapsibleAdIds());
        assertEquals(context.getString(R.string.as_open_ad), prefs.getOpenAdIds());
    }
}
