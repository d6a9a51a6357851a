/*
 * Robolectric tests that drive the main screen through its view binding: browsing categories,
 * filtering by search, opening the ringtone screen, fetching the animal data on a first run, and
 * turning ads off after a purchase. Preferences are reset before each test and forgotten after it,
 * so stored flags never carry over between tests. openMain marks the data as already fetched so
 * the screen only reads what it has, while openFirstRun counts every AsyncTask through a replaced
 * executor and points the data URL at a local server. Both then advance the main looper so posted
 * work has finished before any assertion.
 */
package com.example.animalsoundsringtone.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.animalsoundsringtone.ads.ShareTestPrefs;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.google.android.gms.ads.AdView;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.DataServer;

/**
 * The tall screen qualifier leaves the lists room to lay out many rows at once, which shown
 * depends on because it reads only laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() throws Exception {
        // Runs before every test, so flags such as data-available or show-ads written by one test
        // are not seen by the next.
        ShareTestPrefs.fresh(app);
    }

    @After
    public void forgetPrefs() throws Exception {
        ShareTestPrefs.forget();
    }

    /** Opens the main screen as on a later run: the data is already fetched, so nothing goes out. */
    static MainActivity openMain() {
        // Setting the flag before the activity is built makes setup take the stored-data path,
        // which firstRunFetchesTheDataOnceAndStoresIt shows sends no second fetch.
        SharePrefs.init(RuntimeEnvironment.getApplication()).setApiDataAvailable(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        // idleFor moves the looper clock forward 100 ms, so it also runs work posted with a short
        // delay and not just work that is due now.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /** The names the animal list shows. */
    private static List<String> shown(MainActivity main) {
        // Idles first so a click or text change has been applied and laid out before the rows are
        // read.
        idle();
        List<String> names = new ArrayList<>();
        RecyclerView list = main.binding.animalList;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Fails if any item had no laid-out row, because the names read would then be an
        // incomplete list.
        assertEquals(list.getAdapter().getItemCount(), names.size());
        return names;
    }

    private List<String> names(int array) {
        return Arrays.asList(app.getResources().getStringArray(array));
    }

    @Test
    public void browse() {
        MainActivity main = openMain();
        // Five categories with the first selected by default; that first one shows 20 animals, and
        // positions 1 to 4 map to the arrays in order, so arrays[i - 1] is used.
        assertEquals(5, main.binding.categoryList.getAdapter().getItemCount());
        assertTrue(main.categories.get(0).isSelected());
        assertEquals(20, main.binding.animalList.getAdapter().getItemCount());
        int[] arrays = {R.array.mammals, R.array.birds, R.array.waterAnimals, R.array.reptiles};
        for (int i = 1; i <= 4; i++) {
            // Scrolls first because findViewHolderForAdapterPosition returns null for a position
            // that has no bound view.
            main.binding.categoryList.scrollToPosition(i);
            idle();
            main.binding.categoryList.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(names(arrays[i - 1]), shown(main));
        }
        // After the loop the reptiles category is showing, so child 1 is its second row, which the
        // extras below identify as the crocodile.
        main.binding.animalList.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RingtoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.crocodile), next.getStringExtra("name"));
        assertEquals("crocodile", next.getStringExtra("firebaseName"));
        assertEquals("https://en.wikipedia.org/wiki/Crocodile", next.getStringExtra("link"));
        assertEquals(R.drawable.crocodile, next.getIntExtra("svg", 0));
        assertEquals(R.color.crocodile, next.getIntExtra("colorCode", 0));
    }

    @Test
    public void searchFiltersByNameAndClosesAgain() {
        MainActivity main = openMain();
        main.binding.searchImg.performClick();
        assertEquals(View.VISIBLE, main.binding.searchEdit.getVisibility());
        assertEquals(View.GONE, main.binding.appName.getVisibility());
        // The filter is expected to leave exactly these two names, in the list's own order.
        main.binding.searchEdit.setText("DO");
        assertEquals(Arrays.asList(app.getString(R.string.dog), app.getString(R.string.dolphin)), shown(main));
        // A query that matches nothing leaves the adapter empty rather than falling back to the
        // full list.
        main.binding.searchEdit.setText("xyz");
        assertEquals(0, main.binding.animalList.getAdapter().getItemCount());
        // A second tap on the search icon closes the search and brings back all 20 animals.
        main.binding.searchImg.performClick();
        assertEquals(View.GONE, main.binding.searchEdit.getVisibility());
        assertEquals(View.VISIBLE, main.binding.appName.getVisibility());
        assertEquals(20, main.binding.animalList.getAdapter().getItemCount());
    }

    /**
     * JUnit creates a new instance for each test method, so the count starts at zero in every
     * test.
     */
    private int fetches;

    /** Opens the main screen on a first run with the data URL set to the data server stand-in. */
    private void openFirstRun(String user, String password) throws Exception {
        // Each fetch runs at once on the calling thread; its result comes back through the looper.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            fetches++;
            task.run();
        });
        // The server accepts only the given user and password, so aRefusedFetchStoresNothing can
        // make the fetch fail by passing other ones.
        DataServer server = DataServer.start(new File("stubs/server/files"), user, password);
        System.setProperty("animal.data.url", server.getDataUrl());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            idle();
        } finally {
            // Clearing in finally keeps a failed setup from leaving the URL set or the server
            // running for later tests.
            System.clearProperty("animal.data.url");
            server.stop();
        }
    }

    private String storedJson() {
        // Preference file and key where the fetched JSON is kept; null means nothing was stored.
        return app.getSharedPreferences("your_preference_name", Context.MODE_PRIVATE).getString("jsondata", null);
    }

    @Test
    public void firstRunFetchesTheDataOnceAndStoresIt() throws Exception {
        openFirstRun(app.getString(R.string.SERVER_USER_NAME), app.getString(R.string.SERVER_PASSWORD));
        assertEquals(1, fetches);
        // The stored text parses as a JSON array whose first entry is the served file's first
        // animal.
        assertEquals("cat", new JSONArray(storedJson()).getJSONObject(0).getString("animal"));
        assertTrue(SharePrefs.init(app).isApiDataAvailable());

        // A second launch after the flag is set must not fetch again, so the count stays at 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(1, fetches);
    }

    @Test
    public void aRefusedFetchStoresNothing() throws Exception {
        // A refused fetch still runs once, but it leaves no JSON and the flag stays false.
        openFirstRun("someone", "else");
        assertEquals(1, fetches);
        assertNull(storedJson());
        assertFalse(SharePrefs.init(app).isApiDataAvailable());
    }

    @Test
    public void crownStartsThePurchaseAndOnlyACompletedOneTurnsTheAdsOff() throws Exception {
        MainActivity main = openMain();
        // The ads flag is kept in this preference file under SharePrefs.SHOW_ADS.
        SharedPreferences prefs = app.getSharedPreferences("SPARTAN_QR_PREF", Context.MODE_PRIVATE);
        // With no purchase queued, the tap writes nothing and the banner keeps its AdView.
        main.binding.crown.performClick();
        idle();
        assertFalse(prefs.contains(SharePrefs.SHOW_ADS));
        View banner = main.findViewById(R.id.banner_Bottom);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(((RelativeLayout) banner).getChildAt(0) instanceof AdView);

        // Queues an unacknowledged purchase for the billing client to return, so the next tap
        // completes a purchase.
        BillingClient.setNextPurchase(new Purchase("{\"purchaseToken\":\"t\",\"acknowledged\":false}", ""));
        main.binding.crown.performClick();
        idle();
        // The default of true means this passes only if false was actually written.
        assertFalse(prefs.getBoolean(SharePrefs.SHOW_ADS, true));

        // A fresh launch reads the stored flag, hides the banner and adds no AdView.
        View nextBanner = openMain().findViewById(R.id.banner_Bottom);
        assertEquals(View.GONE, nextBanner.getVisibility());
        assertFalse(((RelativeLayout) nextBanner).getChildAt(0) instanceof AdView);
    }
}
