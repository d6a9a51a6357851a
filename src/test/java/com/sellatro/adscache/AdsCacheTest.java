/*
 * Tests AdsCache, which fills one AdsQueue per ad unit from a JSON or resource configuration.
 * Showing an ad takes one from its queue and triggers a refill. Both kinds of callback write to
 * one events list, so each test can check their order. settle() runs only the next second of
 * main-looper work, so each fill can be counted before any later round. The tests also cover
 * AdsQueue on its own: its capacity, its exhausted and available signals, and how
 * InterstitialFunctions replaces an expired head.
 */
package com.sellatro.adscache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.sellatro.adscache.formats.AdsCacheCallback;
import com.sellatro.adscache.formats.FormatFunctionsFactory;
import com.sellatro.adscache.formats.InterstitialFunctions;
import com.sellatro.adscache.queue.AdsQueue;
import com.sellatro.adscache.queue.AdsQueueCallback;
import com.sellatro.adscache.queue.AdsQueueItem;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.Timestamp;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One list for both callbacks, so queue signals and show events interleave in the order they
     * happened.
     */
    private final List<String> events = new ArrayList<>();

    private final AdsQueueCallback queueEvents = new AdsQueueCallback() {
        @Override
        public void onAdsAvailable(String adUnitId) {
            events.add("available " + adUnitId);
        }

        @Override
        public void onAdsExhausted(String adUnitId) {
            events.add("exhausted " + adUnitId);
        }

        @Override
        public void adsSDKInitialized(InitializationStatus initializationStatus) {
            events.add("initialized");
        }
    };

    private final AdsCacheCallback showEvents = new AdsCacheCallback() {
        public void onAdClicked() { events.add("clicked"); }
        public void onAdDismissedFullScreenContent() { events.add("dismissed"); }
        public void onAdFailedToShowFullScreenContent() { events.add("failed"); }
        public void onAdImpression() { events.add("impression"); }
        public void onAdShowedFullScreenContent() { events.add("showed"); }
        public void onUserEarnedReward(RewardItem rewardItem) { events.add("reward"); }
    };

    /** Runs what is due now and in the next second, never the loaders' later rounds. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void jsonConfigurationFillsQueueAndShowingRefillsIt() throws Exception {
        // The format is accepted in upper case ("INTERSTITIAL") and lower case ("rewarded").
        AdsCache cache = new AdsCache(context, new JSONArray(
                "[{\"adUnitId\":\"json-inter\",\"format\":\"INTERSTITIAL\",\"queueSize\":2,\"loadInterval\":60},"
                        + "{\"adUnitId\":\"json-reward\",\"format\":\"rewarded\",\"queueSize\":1,\"loadInterval\":60}]"),
                queueEvents);
        // Zero before settle, so the constructor only posts the loads and does not run them.
        assertEquals(0, cache.adsCountAvailable("json-inter"));
        settle();
        // SDK initialization is reported before anything else.
        assertEquals("initialized", events.get(0));
        assertEquals(2, cache.adsCountAvailable("json-inter"));
        assertEquals(1, cache.adsCountAvailable("json-reward"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        events.clear();
        cache.showAd("json-inter", activity, showEvents);
        // Showing reports showed, impression and dismissed synchronously, in that order.
        assertEquals(List.of("showed", "impression", "dismissed"), events);
        assertEquals(1, cache.adsCountAvailable("json-inter"));
        // One settle refills the queue from 1 back to its size of 2.
        settle();
        assertEquals(2, cache.adsCountAvailable("json-inter"));

        events.clear();
        cache.showAd("json-reward", activity, showEvents);
        assertTrue(events.contains("reward"));
        // The rewarded queue holds one ad, so taking it reports exhausted.
        assertTrue(events.contains("exhausted json-reward"));
    }

    @Test
    public void manifestConfigurationFillsEveryConfiguredQueue() {
        AdsCache cache = new AdsCache(context, queueEvents);
        settle();
        String[] config = context.getResources().getStringArray(R.array.adsconfig);
        assertTrue(config.length > 0);
        for (String entry : config) {
            // Each entry is parsed with the same class the cache uses, and the entry string
            // doubles as the assertion message.
            AdsCacheConfigurationItem item = new AdsCacheConfigurationItem(entry);
            assertEquals(entry, (int) item.size, cache.adsCountAvailable(item.adUnitId));
        }
    }

    @Test
    public void unknownAdUnitCountsZeroAndShowsNothing() throws Exception {
        // An empty array configures no units at all.
        AdsCache cache = new AdsCache(context, new JSONArray(), queueEvents);
        settle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        events.clear();
        cache.showAd("no-such-unit", activity, showEvents);
        assertEquals(0, cache.adsCountAvailable("no-such-unit"));
        // An unknown unit triggers no callback of any kind.
        assertTrue(events.isEmpty());
    }

    @Test
    public void twoShowsInARowRefillTheQueueWithoutOverfillingIt() {
        AdsCache cache = new AdsCache(context, queueEvents);
        settle();
        AdsCacheConfigurationItem appOpen = new AdsCacheConfigurationItem(context.getResources().getStringArray(R.array.adsconfig)[0]);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cache.showAd(appOpen.adUnitId, activity, showEvents);
        cache.showAd(appOpen.adUnitId, activity, showEvents);
        // Two shows drain the queue to 0 before any refill runs.
        assertEquals(0, cache.adsCountAvailable(appOpen.adUnitId));
        settle();
        // After the two refills triggered by the two shows, the queue is back at its size and not
        // above it.
        assertEquals((int) appOpen.size, cache.adsCountAvailable(appOpen.adUnitId));
    }

    @Test
    public void queueDropsPastCapacityAndReportsExhaustion() {
        AdsQueue<String> queue = new AdsQueue<>(1, "unit", queueEvents);
        // A queue reports exhaustion as soon as it is created, while it is still empty.
        assertEquals(List.of("exhausted unit"), events);
        queue.enqueue("first");
        queue.enqueue("second");
        // At capacity 1 the second item is dropped, and available is reported once.
        assertEquals(List.of("exhausted unit", "available unit"), events);
        assertEquals("first", queue.dequeue());
        // Dequeuing an empty queue returns null and reports exhaustion again.
        assertNull(queue.dequeue());
        assertEquals("exhausted unit", events.get(events.size() - 1));
    }

    @Test
    public void expiredHeadIsDroppedAndReplaced() {
        AdsQueue<AdsQueueItem> queue = new AdsQueue<>(1, "expiring", queueEvents);
        AdsQueueItem<String> stale = new AdsQueueItem<>(
                new Timestamp(System.currentTimeMillis() - 61 * 60 * 1000L), "stale");
        queue.enqueue(stale);
        // Built only for its side effect: it checks the queue head and loads for the queue, with
        // no reference kept.
        new InterstitialFunctions(context, "expiring", queue, 60L);
        settle();
        assertEquals(1, queue.size());
        // The queue still holds one item, but not the stale one.
        assertNotSame(stale, queue.peek());
    }

    @Test
    public void unknownFormatGivesNoFormatFunctions() {
        AdsQueue<AdsQueueItem> queue = new AdsQueue<>(1, "banner", queueEvents);
        assertNull(new FormatFunctionsFactory().getFormatFunction("BANNER", context, "banner", queue, 60L));
        // Both an unsupported format and a null format give null rather than throwing.
        assertNull(new FormatFunctionsFactory().getFormatFunction(null, context, "banner", queue, 60L));
    }
}
