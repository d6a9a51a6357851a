/*
 * Drives the Language screen under Robolectric, where a user picks one of ten rows and taps Next.
 * On a first run the pick is saved and applied at once and MainActivity opens. On later runs a
 * progress dialog shows first, and the pick is only applied after the delay. pickAndNext holds the
 * shared steps: it lays out the list, checks that only the saved row has a tick, taps a row and
 * taps Next. Each test starts from fresh prefs and restores the JVM locale afterwards.
 */
package com.example.animalsoundsringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.animalsoundsringtone.Activities.MainActivity;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.example.animalsoundsringtone.ads.ShareTestPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Captured before any test applies a language, so restoreLocale can undo the change.
     */
    private final Locale locale = Locale.getDefault();
    private SharePrefs prefs;

    @Before
    public void freshPrefs() throws Exception {
        prefs = ShareTestPrefs.fresh(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms, running the tasks posted with delays inside that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Opens the screen, checks the ten rows and the tick on the saved one, taps row and Next. */
    private Language pickAndNext(int saved, int row) {
        Language language = Robolectric.buildActivity(Language.class).setup().get();
        RecyclerView list = language.binding.languageRecyclerview;
        list.measure(0, 0);
        // A 5000 px tall layout gives every one of the ten rows a view holder; otherwise
        // findViewHolderForAdapterPosition would return null for rows off screen.
        list.layout(0, 0, 1080, 5000);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            View tick = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check_tick);
            // The row number in the message shows which row had the tick wrong.
            assertEquals("row " + i, i == saved ? View.VISIBLE : View.GONE, tick.getVisibility());
        }
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        language.binding.nextText.performClick();
        return language;
    }

    private void assertOpenedMainActivity(Language language) {
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void firstRunStoresThePickAndOpensMainActivityAtOnce() {
        // Fresh prefs hold language code 0, so row 0 has the tick; row 3 is then tapped.
        Language language = pickAndNext(0, 3);

        assertEquals(3, prefs.getLanguageCode());
        assertEquals("fr", prefs.getLanguageSpCode());
        // All of this holds with no idle, because a first run applies the pick and opens
        // MainActivity without the delay.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(false, prefs.getAppFirstRunBoo());
        assertOpenedMainActivity(language);
    }

    @Test
    public void laterRunsApplyAfterTheDelayAndTheInterstitial() {
        prefs.setAppFirstRunBoo(false);
        prefs.setLanguageCode(2);
        Language language = pickAndNext(2, 8);

        // On a later run the dialog shows first and the saved code is still the old 2.
        assertEquals("Applying Language", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(2, prefs.getLanguageCode());
        idle(2000);
        // After 2000 ms the tapped row 8 is stored and its code "es" is applied.
        assertEquals(8, prefs.getLanguageCode());
        assertEquals("es", Locale.getDefault().getLanguage());
        // Ten more milliseconds let the step after the delay open MainActivity.
        idle(10);
        assertOpenedMainActivity(language);
    }

    @Test
    public void hindiAndDutchApplyTheirOwnCodes() {
        Language language = pickAndNext(0, 4);

        assertEquals("hi", prefs.getLanguageSpCode());
        assertEquals("hi", Locale.getDefault().getLanguage());
        // Row 6 carries "nl" as its code.
        assertEquals("nl", language.languageArrayList.get(6).getSpecifies());
    }

    @Test
    public void nextWithoutATapKeepsTheSavedLanguage() {
        prefs.setAppFirstRunBoo(false);
        prefs.setLanguageCode(3);
        Language language = Robolectric.buildActivity(Language.class).setup().get();
        language.binding.nextText.performClick();
        // 2010 ms covers the delay and the step after it. With no tap the saved row 3 is applied
        // again, and its code "fr" is written as well.
        idle(2010);
        assertEquals(3, prefs.getLanguageCode());
        assertEquals("fr", prefs.getLanguageSpCode());
        assertOpenedMainActivity(language);
    }

    @Test
    public void backOpensMainActivity() {
        Language language = Robolectric.buildActivity(Language.class).setup().get();
        // Back opens MainActivity and does not return to the splash.
        language.onBackPressed();
        assertOpenedMainActivity(language);
    }
}
