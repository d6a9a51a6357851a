package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import server.DataServer;

/**
 * The start command (not a test: it asserts nothing and the normal test run leaves it out). Starts
 * the data server stand-in on loopback, points the app's data URL at it, launches the manifest's
 * launcher activity under Robolectric, follows every screen it opens and prints each screen's
 * class and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataServer server = DataServer.start(new File("stubs/server/files"),
                app.getString(R.string.SERVER_USER_NAME), app.getString(R.string.SERVER_PASSWORD));
        // Cleared in the finally block, so the URL does not outlive this run in the same JVM.
        System.setProperty("animal.data.url", server.getDataUrl());
        try {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // At most 10 screens, so screens that keep opening each other still end the run.
            for (int screens = 0; intent != null && screens < 10; screens++) {
                // An implicit intent names no class to build, so it is reported and the walk
                // stops.
                if (intent.getComponent() == null) {
                    System.out.println("== leaves the app: " + intent);
                    break;
                }
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Counted before settling, so only a toast shown on this screen is printed, and
                // only the latest one.
                int toasts = ShadowToast.shownToastCount();
                // Settles before printing, so texts filled in by later looper work show up.
                intent = settle(app);
                System.out.println("== " + activity.getClass().getName());
                printTexts(activity.getWindow().getDecorView());
                if (ShadowToast.shownToastCount() > toasts) {
                    System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            System.out.println("== settled");
        } finally {
            server.stop();
            System.clearProperty("animal.data.url");
        }
    }

    /** Runs the main looper in 100 ms steps (10 s at most) until the screen opens another one. */
    private static Intent settle(Application app) throws InterruptedException {
        // Null after 100 steps (10 s of looper time, about 1 s of real sleep) ends the walk.
        for (int step = 0; step < 100; step++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Real time for the work that runs off the main thread (data fetch, downloads).
            Thread.sleep(10);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
