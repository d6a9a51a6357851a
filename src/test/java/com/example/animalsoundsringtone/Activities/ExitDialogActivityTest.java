/*
 * Robolectric tests for the exit dialog. Back on the main screen opens it, and Quit and Cancel
 * stay disabled through a three-second countdown shown on the Quit label. The countdown keeps its
 * place across a pause, and the buttons and ad slot each do their job. The main looper is advanced
 * by hand, so timed work runs only when a test lets it.
 */
package com.example.animalsoundsringtone.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.example.animalsoundsringtone.ads.ShareTestPrefs;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() throws Exception {
        ShareTestPrefs.fresh(app);
    }

    private static ExitDialogActivity openExit() {
        return Robolectric.buildActivity(ExitDialogActivity.class).setup().get();
    }

    private static void idleFor(long ms) {
        // Robolectric's paused main looper runs posted and delayed tasks only as far as this moves
        // its clock.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void backOnMainOpensTheExitDialog() {
        MainActivity main = MainActivityTest.openMain();
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(ExitDialogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back on the main screen starts the dialog but leaves the main screen running, so Cancel
        // has a screen to return to.
        assertFalse(main.isFinishing());
    }

    @Test
    public void quitAndCancelWaitForTheCountdown() {
        ExitDialogActivity exit = openExit();
        assertEquals(app.getString(R.string.quit) + " (3)", exit.binding.quitDialog.getText().toString());
        // At 2900 ms the countdown has not finished. 200 ms more passes the 3000 ms mark, so both
        // buttons enable and the label loses its " (3)" suffix.
        idleFor(2900);
        assertFalse(exit.binding.quitDialog.isEnabled());
        assertFalse(exit.binding.cancelDialog.isEnabled());
        idleFor(200);
        assertTrue(exit.binding.quitDialog.isEnabled());
        assertTrue(exit.binding.cancelDialog.isEnabled());
        assertEquals(app.getString(R.string.quit), exit.binding.quitDialog.getText().toString());
    }

    @Test
    public void leavingDuringTheCountdownGoesOnWithItOnReturn() {
        ActivityController<ExitDialogActivity> controller = Robolectric.buildActivity(ExitDialogActivity.class).setup();
        // One second in, a five-second pause still leaves the buttons disabled, so the countdown
        // does not advance while paused. After resume, three more seconds are enough to finish it.
        idleFor(1000);
        controller.pause();
        idleFor(5000);
        assertFalse(controller.get().binding.quitDialog.isEnabled());
        controller.resume();
        idleFor(3000);
        assertTrue(controller.get().binding.quitDialog.isEnabled());
        assertTrue(controller.get().binding.cancelDialog.isEnabled());
    }

    @Test
    public void cancelAndBackCloseTheDialogAndQuitClosesTheApp() {
        ExitDialogActivity exit = openExit();
        idleFor(3000);
        exit.binding.cancelDialog.performClick();
        assertTrue(exit.isFinishing());

        exit = openExit();
        // Back closes the dialog with no idling at all, so it does not wait for the countdown.
        exit.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(exit.isFinishing());

        exit = openExit();
        idleFor(3000);
        exit.binding.quitDialog.performClick();
        // finishAffinity also finishes this activity, which is the part isFinishing can observe.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void feedbackOpensMailAndRateUsTheStore() {
        ExitDialogActivity exit = openExit();
        exit.binding.feedbackDialog.performClick();
        Intent mail = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the SENDTO action and the mailto scheme are checked, not the address.
        assertEquals("mailto", mail.getData().getScheme());
        exit.binding.rateUsDialog.performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()),
                shadowOf(exit).getNextStartedActivity().getData());
    }

    @Test
    public void theNativeAdFillsNativeLarge() {
        ExitDialogActivity exit = openExit();
        // A short idle lets the ad load deliver its native ad. Then the ad view is the first child
        // of nativeLarge and adareaNative is gone.
        idleFor(100);
        assertTrue(exit.binding.nativeLarge.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, exit.binding.adareaNative.getVisibility());
    }
}
