/*
 * Tests WallpaperActivity, which loads an animal's wallpaper URLs from a cached JSON preference.
 * The URLs point at a local DataServer, and the slider steps forward and back through them. Apply
 * opens a dialog for home, lock or both, and the chosen bitmap goes to the WallpaperManager shadow
 * declared here, which records the target screens. Other tests cover an animal with no wallpapers,
 * no cached data at all, and slider adapters built from drawables. Each test starts with fresh
 * prefs and a running server, and the server is stopped afterwards.
 */
package com.example.animalsoundsringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.example.animalsoundsringtone.Adapters.SliderAdapter;
import com.example.animalsoundsringtone.Adapters.SliderAdapterRingtone;
import com.example.animalsoundsringtone.ads.ShareTestPrefs;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import server.DataServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperActivityTest.WallpapersSet.class)
public class WallpaperActivityTest {
    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names a class that SDK 35 lacks and cannot
     * load there; this one records which screens a bitmap was set on.
     */
    @Implements(WallpaperManager.class)
    public static class WallpapersSet {
        /**
         * Static because the activity reaches it through WallpaperManager, not through the test.
         * The map is keyed by screen flag, and the test clears it before each option it applies.
         */
        static final Map<Integer, Bitmap> screens = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            for (int screen : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                // Splits the bitmask into one entry per screen, so FLAG_SYSTEM | FLAG_LOCK stores
                // the same bitmap under both keys.
                if ((which & screen) != 0) {
                    screens.put(screen, fullImage);
                }
            }
            // A non-zero result; WallpaperManager returns 0 when setting the wallpaper fails.
            return 1;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private DataServer server;
    private String files;

    @Before
    public void start() throws Exception {
        ShareTestPrefs.fresh(app);
        // Serves the files under stubs/server/files behind the given user name and password.
        server = DataServer.start(new File("stubs/server/files"), "user", "password");
        // Replaces the server's data path with the cat wallpapers folder, giving a base URL that
        // cat_1.png and cat_2.png can be appended to.
        files = server.getDataUrl().replace(DataServer.DATA_PATH, "/animalRingtone/files/cat/wallpapers/");
    }

    @After
    public void stop() {
        server.stop();
    }

    private WallpaperActivity open(String json, String animal) {
        if (json != null) {
            // commit() writes synchronously, so the activity sees the JSON in onCreate; a null
            // json leaves the entry missing, for the no-data case.
            app.getSharedPreferences("your_preference_name", Context.MODE_PRIVATE).edit().putString("jsondata", json).commit();
        }
        // Passes the title text and the animal key that picks the matching entry from the JSON.
        Intent intent = new Intent(app, WallpaperActivity.class).putExtra("name_wallpaper", "Cat").putExtra("name_wallpaper1", animal);
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    private WallpaperActivity openCat() {
        return open("[{\"animal\":\"cat\",\"ringtones\":[],\"wallapers\":[\"" + files + "cat_1.png\",\"" + files + "cat_2.png\"]}]", "cat");
    }

    private static void idleUntilFinishing(WallpaperActivity activity) throws InterruptedException {
        // Sleeps and idles in 10 ms steps, at most 500 times, about 5 s in all. The sleep lets
        // work off the main thread download the image, and the idle delivers its result to the
        // main thread.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theSliderMovesWithinTheAnimalsWallpapersAndApplySetsTheChosenScreens() throws Exception {
        // Flag sets for home, lock and both, printed through a TreeSet so the order is fixed;
        // FLAG_SYSTEM is 1 and FLAG_LOCK is 2.
        String[] expected = {"[1]", "[2]", "[1, 2]"};
        for (int option = 0; option < 3; option++) {
            WallpapersSet.screens.clear();
            WallpaperActivity activity = openCat();
            assertEquals("Cat " + app.getString(R.string.wallpapers), activity.binding.animalTextActionBar.getText().toString());
            assertEquals(Arrays.asList(files + "cat_1.png", files + "cat_2.png"), activity.arrayUrl);
            activity.binding.forwardWallpaper.performClick();
            // Two forwards from page 0 stop at page 1, the last of the two wallpapers, rather than
            // wrapping around.
            activity.binding.forwardWallpaper.performClick();
            assertEquals(1, activity.binding.imageSliderW.getCurrentPagePosition());
            activity.binding.backWallpaper.performClick();
            // Likewise two backs stop at page 0.
            activity.binding.backWallpaper.performClick();
            assertEquals(0, activity.binding.imageSliderW.getCurrentPagePosition());
            // Applies the second wallpaper.
            activity.binding.forwardWallpaper.performClick();

            activity.binding.applyButton.performClick();
            // Picks the dialog button for this round's option.
            new View[]{activity.dialogBinding.setAsHome, activity.dialogBinding.setAsLock, activity.dialogBinding.setAsBoth}[option].performClick();
            idleUntilFinishing(activity);

            assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(expected[option], new TreeSet<>(WallpapersSet.screens.keySet()).toString());
            // Every stored screen holds the same bitmap, so the first value is enough to check the
            // width of the decoded image.
            assertEquals(8, WallpapersSet.screens.values().iterator().next().getWidth());
        }
    }

    @Test
    public void anAnimalWithoutWallpapersCannotMove() {
        WallpaperActivity activity = open("[]", "cat");
        // "[]" has no cat entry, so the message ends with a trailing space and no name after it.
        assertEquals("No data found for the selected animal: ", ShadowToast.getTextOfLatestToast());
        activity.binding.forwardWallpaper.performClick();
        // With no URLs, forward shows the connection message instead of moving.
        assertEquals("Check your internet Connection", ShadowToast.getTextOfLatestToast());
        // Nothing to apply either: no dialog offers the screens.
        activity.binding.applyButton.performClick();
        // No dialog binding is created, so the apply tap opened no dialog.
        assertNull(activity.dialogBinding);
    }

    @Test
    public void slidersMadeWithoutUrlsShowTheirDrawables() {
        SliderView slider = new SliderView(app);
        slider.setSliderAdapter(new SliderAdapterRingtone(new ArrayList<>(Arrays.asList(R.drawable.cat, R.drawable.dog)), app));
        // Page 1 of the resource adapter shows the dog drawable.
        slider.setCurrentPagePosition(1);
        assertEquals(R.drawable.dog, shadowOf(((ImageView) slider.findViewById(R.id.imageview)).getDrawable()).getCreatedFromResId());
        slider.setSliderAdapter(new SliderAdapter(new int[]{R.drawable.cat}));
        assertEquals(R.drawable.cat, shadowOf(((ImageView) slider.findViewById(R.id.imageview)).getDrawable()).getCreatedFromResId());
        slider.setSliderAdapter(new SliderAdapter());
        // An adapter built with no arguments has no pages, so the slider adds no child views.
        assertEquals(0, slider.getChildCount());
    }

    @Test
    public void withoutCachedDataSomethingWentWrong() {
        WallpaperActivity activity = open(null, "cat");
        // Without the cached JSON the activity shows this message and leaves apply disabled.
        assertEquals("Something went wrong ", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.binding.applyButton.isEnabled());
    }
}
