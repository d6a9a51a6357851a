/*
 * Robolectric tests for the drawer screen: how the main screen opens it, where each row leads, how
 * it closes, and the default-ringtone path through the write-settings screen to the system
 * ringtone picker. Every test first runs ShareTestPrefs.fresh on the application. Started intents
 * are read back from the activity shadows, not launched.
 */
package com.example.animalsoundsringtone.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import com.example.animalsoundsringtone.Language;
import com.example.animalsoundsringtone.ads.ShareTestPrefs;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() throws Exception {
        // Runs before every test, so each test starts from what ShareTestPrefs.fresh sets up and
        // not from the last test's state.
        ShareTestPrefs.fresh(app);
    }

    private static DrawerActivity openDrawer() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before a test clicks them.
        return Robolectric.buildActivity(DrawerActivity.class).setup().get();
    }

    /** A quick horizontal fling across the screen, sent to the activity's touch handling. */
    private static void fling(Activity activity, float fromX, float toX) {
        // All three events share one down time. The move and the up come 20 and 40 ms later at y
        // 300, so the gesture reads as a quick horizontal swipe. For example, fromX 50 and toX 400
        // sends x 50, 225, 400, a rightward fling.
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    private String storeLink() {
        // Built here on its own, so the test checks RateUsClick's link against the expected store
        // URL rather than against itself.
        return "https://play.google.com/store/apps/details?id=" + app.getPackageName();
    }

    @Test
    public void drawerIconAndRightwardFlingOpenTheDrawer() {
        MainActivity main = MainActivityTest.openMain();
        main.binding.drawerIcon.performClick();
        // getNextStartedActivity removes the intent it returns, so the second assertion sees only
        // the intent the fling started.
        assertEquals(DrawerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        fling(main, 50, 400);
        assertEquals(DrawerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirScreens() {
        DrawerActivity drawer = openDrawer();
        ShadowActivity shadow = shadowOf(drawer);
        drawer.binding.favouritesDrawer.performClick();
        assertEquals(FavouriteActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        drawer.binding.languageDrawer.performClick();
        assertEquals(Language.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        drawer.binding.RateUsDrawer.performClick();
        assertEquals(Uri.parse(storeLink()), shadow.getNextStartedActivity().getData());
        drawer.binding.privacyPolicy.performClick();
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_url)), shadow.getNextStartedActivity().getData());
        drawer.binding.shareFriend.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and the text is checked
        // inside it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(storeLink(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void crossLeftwardFlingAndBackCloseTheDrawer() {
        DrawerActivity drawer = openDrawer();
        drawer.binding.ivCross.performClick();
        assertTrue(drawer.isFinishing());
        // The cross also sets the slide-out-right exit animation, checked through the pending
        // transition.
        assertEquals(R.anim.slide_out_right, shadowOf(drawer).getPendingTransitionExitAnimationResourceId());

        drawer = openDrawer();
        fling(drawer, 400, 50);
        assertTrue(drawer.isFinishing());

        drawer = openDrawer();
        drawer.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(drawer.isFinishing());
    }

    private void allowWriteSettings(boolean allowed) {
        // Sets the WRITE_SETTINGS app op for this uid and package, which is what
        // Settings.System.canWrite checks. This turns the app's write access on or off.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Taps "default ringtone" and comes back from the write-settings screen. */
    private static void askWriteSettings(DrawerActivity drawer) {
        drawer.binding.defaultRingtone.performClick();
        // The tap must start ACTION_MANAGE_WRITE_SETTINGS for a result under request code 200.
        // Returning RESULT_CANCELED shows that the drawer looks at the permission itself, not at
        // the result code.
        ShadowActivity.IntentForResult ask = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.intent.getAction());
        assertEquals(200, ask.requestCode);
        shadowOf(drawer).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void defaultRingtoneGoesThroughWriteSettingsToThePicker() {
        DrawerActivity drawer = openDrawer();
        allowWriteSettings(false);
        askWriteSettings(drawer);
        assertEquals("Permission not granted to change system settings", ShadowToast.getTextOfLatestToast());
        // With write access still off, the drawer shows a toast and starts nothing more, so no
        // picker is pending.
        assertNull(shadowOf(drawer).getNextStartedActivityForResult());

        allowWriteSettings(true);
        askWriteSettings(drawer);
        ShadowActivity.IntentForResult picker = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        assertEquals(RingtoneManager.TYPE_RINGTONE, picker.intent.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 0));

        // A made-up media URI. The picker result carries it in EXTRA_RINGTONE_PICKED_URI, and the
        // drawer must store it as the default ringtone.
        Uri tone = Uri.parse("content://media/external/audio/media/7");
        shadowOf(drawer).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertEquals(tone, RingtoneManager.getActualDefaultRingtoneUri(drawer, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone set successfully!", ShadowToast.getTextOfLatestToast());
    }
}
