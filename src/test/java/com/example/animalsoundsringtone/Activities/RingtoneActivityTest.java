/*
 * Robolectric tests of the ringtone screen, which is opened by an intent for one animal, the polar
 * bear. Before each test the JSON is served and cached, and the server is stopped after it. open
 * builds the activity through a kept controller, so lifecycle steps such as pause can be driven
 * later, and then idles the looper. The tests cover paging between ringtones, missing or absent
 * data, playback, setting a sound as ringtone, notification, alarm or contact ringtone, the
 * permission and write-settings dialogs, favourites, and the links to other screens. Most of the
 * setup comes from RingtoneScreens through its static import.
 */
package com.example.animalsoundsringtone.Activities;

import static com.example.animalsoundsringtone.Activities.RingtoneScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.animalsoundsringtone.DataBase.DatabaseHelper;
import com.example.animalsoundsringtone.WallpaperActivity;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {
    private DataServer server;
    /**
     * Kept so a test can drive lifecycle steps such as pause on the same activity.
     */
    private ActivityController<RingtoneActivity> controller;
    private RingtoneActivity activity;

    @Before
    public void serveData() throws Exception {
        // Runs before every test, so open finds cached data; tests that need other data overwrite
        // the cache after this.
        server = serveAndCacheJson();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void open() {
        // firebaseName is the key the screen uses both to find the animal in the JSON and in its
        // ringtone URLs, as the "/polarBear/ringtones/" path checked below shows.
        Intent intent = new Intent(app(), RingtoneActivity.class).putExtra("name", "Polar Bear").putExtra("firebaseName", "polarBear")
                .putExtra("link", "https://en.wikipedia.org/wiki/Polar_bear").putExtra("svg", R.drawable.polar_bear).putExtra("colorCode", R.color.black);
        controller = Robolectric.buildActivity(RingtoneActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private String url(int index) {
        // The list is filled from the cached JSON entry for the intent's firebaseName.
        return activity.ringtoneUrls.get(index);
    }

    /** Opens the options dialog through the set-as button, with permissions and write-settings access. */
    private AlertDialog openOptions() {
        // With the media permission and write-settings access granted, the button goes straight to
        // the options dialog; the result is whatever dialog came last, or null if none was shown.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        allowWriteSettings(true);
        activity.layoutBinding.setMusic.performClick();
        return latestDialog();
    }

    @Test
    public void showsTheAnimalsRingtonesAndPagesWithinBounds() {
        open();
        assertEquals("Polar Bear", activity.layoutBinding.animalTextActionBar.getText().toString());
        // The animal has two ringtones, so there are two pages.
        assertEquals(2, activity.layoutBinding.imageSliderViewPager.getAdapter().getItemCount());
        assertTrue(url(0).endsWith("/polarBear/ringtones/polarBear_1.wav"));
        activity.layoutBinding.back.performClick();
        // back on the first page stays on page 0.
        assertEquals(0, activity.layoutBinding.imageSliderViewPager.getCurrentItem());
        activity.layoutBinding.forward.performClick();
        activity.layoutBinding.forward.performClick();
        // Two forward taps with only two pages stop on the last one, index 1.
        assertEquals(1, activity.selectedIndex);
        assertEquals("polarBear_2.mp3", activity.layoutBinding.textDescription.getText().toString());
        activity.layoutBinding.back.performClick();
        assertEquals(0, activity.layoutBinding.imageSliderViewPager.getCurrentItem());
    }

    @Test
    public void animalMissingFromTheJsonSaysSoAndItsControlsDoNothing() {
        // Only a wolf entry is cached, so the polar bear is not found.
        cacheJson("[{\"animal\":\"wolf\",\"ringtones\":[]}]");
        open();
        assertEquals("No data found for the selected animal: ", ShadowToast.getTextOfLatestToast());
        activity.layoutBinding.playStop.performClick();
        activity.layoutBinding.favourite.performClick();
        // No dialog appears at all, so the set-as button does nothing here.
        assertNull(openOptions());
        assertEquals(View.VISIBLE, activity.layoutBinding.playStop.getVisibility());
        assertEquals(View.GONE, activity.layoutBinding.pause.getVisibility());
        // The favourite tap stored nothing.
        assertTrue(new DatabaseHelper(app()).getAllRingtones().isEmpty());
        // Only the not-found toast was shown, so the play, favourite and set-as taps gave no
        // further toasts.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void noJsonSaysSomethingWentWrong() {
        // Clearing the preference file removes the cached JSON that serveData stored.
        app().getSharedPreferences("your_preference_name", Context.MODE_PRIVATE).edit().clear().commit();
        open();
        assertEquals("Something went wrong ", ShadowToast.getTextOfLatestToast());
        // The lotieRingtone view stays visible when no data can be read.
        assertEquals(View.VISIBLE, activity.layoutBinding.lotieRingtone.getVisibility());
    }

    @Test
    public void playStartsTheRingtoneAndPauseOrLeavingStopsIt() {
        open();
        // Registers the first URL so ShadowMediaPlayer can prepare it, with a 5000 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(0)), new ShadowMediaPlayer.MediaInfo(5000, 0));
        activity.layoutBinding.playStop.performClick();
        // Idling delivers the prepare callback, which is what starts playback.
        idle();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.layoutBinding.pause.getVisibility());
        assertEquals(View.GONE, activity.layoutBinding.playStop.getVisibility());
        activity.layoutBinding.pause.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.layoutBinding.playStop.getVisibility());
        activity.layoutBinding.playStop.performClick();
        idle();
        assertTrue(activity.mediaPlayer.isPlaying());
        // Driving onPause must stop a sound that is playing.
        controller.pause();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void setsTheCurrentRingtoneAsRingtoneNotificationAndAlarm() throws Exception {
        // Registered before the screen opens so the sounds it inserts go into this store.
        MediaStoreDouble mediaStore = mediaStore();
        open();
        // Moves to the second ringtone, so each file checked below is polarBear_2.wav.
        activity.layoutBinding.forward.performClick();
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] messages = {"Ringtone set successfully", "Notification set successfully", "Alarm set successfully"};
        for (int i = 0; i < 3; i++) {
            // The options dialog is opened again for each sound type.
            openOptions();
            View[] options = {activity.dialogBinding.ringtoneOption, activity.dialogBinding.notificationOption, activity.dialogBinding.alarmOption};
            options[i].performClick();
            // The download runs on its own thread, so the looper is polled until the success toast
            // shows.
            waitForToast(messages[i]);
            Uri sound = RingtoneManager.getActualDefaultRingtoneUri(activity, types[i]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // The default sound URI leads to the store row, and its _data path is the downloaded
            // copy.
            File file = new File(mediaStore.row(sound).getAsString("_data"));
            assertEquals("polarBear_2.wav", file.getName());
            // An equal length shows the whole served file was written.
            assertEquals(new File("stubs/server/files/polarBear/ringtones/polarBear_2.wav").length(), file.length());
        }
        // Three settings leave one row, so the later rounds found the earlier sound through the
        // store's path query instead of inserting it again.
        assertEquals(1, mediaStore.rows.size());
    }

    @Test
    public void withoutWriteSettingsAskForThemAndComeBack() {
        open();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // With write access refused, set-as shows the Permission Needed dialog instead of the
        // options.
        allowWriteSettings(false);
        activity.layoutBinding.setMusic.performClick();
        AlertDialog dialog = latestDialog();
        assertEquals("Permission Needed", title(dialog));
        ShadowActivity.IntentForResult settings = pressSettings(dialog, activity);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        // The settings intent targets this app's own package.
        assertEquals("package:" + app().getPackageName(), settings.intent.getDataString());
        allowWriteSettings(true);
        // Access is granted before the canceled result comes back, and the options dialog still
        // shows, so the screen checks access again on return rather than relying on the result
        // code.
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(activity.dialog.isShowing());
    }

    @Test
    public void deniedStoragePermissionsShowTheirDialogs() {
        open();
        shadowOf(app()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        activity.layoutBinding.setMusic.performClick();
        // A denied media permission leads to a request with code 3002.
        assertEquals(3002, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(3002, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied result for 3002 shows the Storage Permission dialog.
        assertEquals("Storage Permission", title(latestDialog()));
        String[] pair = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // For code 3001 a single denied permission out of the read and write pair is enough to
        // show Permission Required.
        activity.onRequestPermissionsResult(3001, pair, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = latestDialog();
        assertEquals("Permission Required", title(dialog));
        ShadowActivity.IntentForResult settings = pressSettings(dialog, activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The dialog's button opens the app details settings for a result, again with code 3001.
        assertEquals(3001, settings.requestCode);
    }

    @Test
    public void offlineSetAsSaysCheckTheConnection() {
        open();
        // With no active network the set-as tap only shows the connection toast.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.layoutBinding.setMusic.performClick();
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactOptionPicksAContactAndGivesItTheRingtone() throws Exception {
        open();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        openOptions();
        activity.dialogBinding.contactOption.performClick();
        // The contact option starts a pick for a result, and the test answers it with contact 7.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(contact));
        waitForToast("Contact ringtone set successfully");
        ContentValues update = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0).getContentValues();
        assertEquals(contact, shadowOf(activity.getContentResolver()).getUpdateStatements().get(0).getUri());
        // The first ringtone is current because the page was never moved, so the custom ringtone
        // path ends with polarBear_1.wav.
        assertTrue(update.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE).endsWith("/polarBear_1.wav"));
    }

    @Test
    public void deniedContactsShowTheContactPermissionDialog() {
        open();
        shadowOf(app()).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        openOptions();
        activity.dialogBinding.contactOption.performClick();
        // Denied contact permissions lead to a request with code 3003.
        assertEquals(3003, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(3003, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Both permissions denied in the result shows the Contact Permission dialog.
        assertEquals("Contact Permission", title(latestDialog()));
    }

    @Test
    public void heartAddsAndRemovesTheCurrentRingtone() {
        open();
        DatabaseHelper favourites = new DatabaseHelper(app());
        activity.layoutBinding.favourite.performClick();
        // Favourites are looked up by the ringtone URL; the stored name is the file name without
        // its extension.
        assertTrue(favourites.isRingtoneInFavorites(url(0)));
        assertEquals("polarBear_1", favourites.getAllRingtones().get(0).getName());
        assertEquals(R.drawable.heart, shadowOf(activity.layoutBinding.favourite.getDrawable()).getCreatedFromResId());
        // A second tap removes the same URL and returns the icon to heart_stroke.
        activity.layoutBinding.favourite.performClick();
        assertFalse(favourites.isRingtoneInFavorites(url(0)));
        assertEquals(R.drawable.heart_stroke, shadowOf(activity.layoutBinding.favourite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wikipediaAndWallpapersOpenTheirScreens() {
        open();
        // The link extra opens as an ACTION_VIEW intent.
        activity.layoutBinding.wikipedia.performClick();
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wikipedia.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Polar_bear", wikipedia.getDataString());
        activity.layoutBinding.wallpapers.performClick();
        Intent wallpapers = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), wallpapers.getComponent().getClassName());
        // The wallpaper screen gets the display name under one extra and the firebaseName key
        // under the other.
        assertEquals("Polar Bear", wallpapers.getStringExtra("name_wallpaper"));
        assertEquals("polarBear", wallpapers.getStringExtra("name_wallpaper1"));
    }
}
