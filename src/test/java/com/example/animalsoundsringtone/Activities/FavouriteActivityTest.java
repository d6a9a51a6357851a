/*
 * Robolectric tests for the favourites screen, run against a local DataServer whose JSON
 * serveAndCacheJson caches in preferences before each test. Each test starts with one stored
 * favourite, the first ringtone of the first JSON entry. The tests cover listing, playing and
 * pausing, the set-as path through the connection, audio-permission and write-settings checks, and
 * removal. Rows are reached through the RecyclerView's view holders and dialogs through
 * latestDialog, which, like idle, app and mediaStore, comes from the RingtoneScreens static
 * import.
 */
package com.example.animalsoundsringtone.Activities;

import static com.example.animalsoundsringtone.Activities.RingtoneScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.animalsoundsringtone.DataBase.DatabaseHelper;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    private DataServer server;
    private FavouriteActivity activity;
    private String link;

    @Before
    public void storeAFavourite() throws Exception {
        server = serveAndCacheJson();
        // Reads back the JSON cached under jsondata, so the favourite's link matches a file the
        // server actually serves.
        String json = app().getSharedPreferences("your_preference_name", Context.MODE_PRIVATE).getString("jsondata", null);
        link = new JSONArray(json).getJSONObject(0).getJSONArray("ringtones").getString(0);
        // Stores one favourite. Tests that need an empty list or a second row change the database
        // before calling open.
        new DatabaseHelper(app()).addRingtoneToFavorites("polarBear_1", link, R.drawable.polar_bear, R.color.black);
    }

    @After
    public void stopServer() {
        // Stops the server started in storeAFavourite after every test, whether it passed or
        // failed.
        server.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // Runs pending work after setup, so rows exist before the helpers look them up.
        idle();
    }

    private View row(int id) {
        return row(0, id);
    }

    private View row(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. That is
        // fine for the one- and two-row lists used here.
        return activity.binding.favouritesRecyclerview.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Opens a row's menu and taps one of its entries. */
    private void menu(int entry) {
        menu(0, entry);
    }

    private void menu(int position, int entry) {
        row(position, R.id.verticalDots).performClick();
        // The three-dots tap opens a dialog, and the entry is looked up in the dialog shown most
        // recently.
        latestDialog().findViewById(entry).performClick();
    }

    @Test
    public void listsTheStoredFavouritesOrSaysThereAreNone() {
        open();
        assertEquals(1, activity.binding.favouritesRecyclerview.getAdapter().getItemCount());
        assertEquals("polarBear_1", ((TextView) row(R.id.name1)).getText().toString());
        // Removing the only favourite and reopening shows the empty case: a toast and an empty
        // adapter.
        new DatabaseHelper(app()).removeRingtoneFromFavoritesByLink(link);
        open();
        assertEquals("No Favorites Item", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.binding.favouritesRecyclerview.getAdapter().getItemCount());
    }

    @Test
    public void playsAndPausesARow() {
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener keeps the last player the screen builds. addMediaInfo gives the link
        // a 5000 ms duration, so the shadow can prepare and play it.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(5000, 0));
        open();
        row(R.id.playButton).performClick();
        idle();
        assertTrue(player[0].isPlaying());
        assertEquals(View.VISIBLE, row(R.id.pauseButton).getVisibility());
        row(R.id.pauseButton).performClick();
        assertEquals(View.VISIBLE, row(R.id.playButton).getVisibility());
        // After pause the player has left STARTED. The test does not pin which state it moves to.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
    }

    @Test
    public void playLoadsOffTheUiThreadAndReleasesThePlayerBefore() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(mediaPlayer));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(5000, 0));
        open();
        row(R.id.playButton).performClick();
        // The stream is still loading when the tap returns; it plays once ready.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(players.get(1)).getState());
        idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
        // Six seconds runs past the 5000 ms track, so playback ends before the second play tap,
        // which must release both earlier players.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        row(R.id.playButton).performClick();
        // The adapter's first, unused player and the finished one are both released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void setAsRunsTheRingtoneOptionsOnThatFavourite() throws Exception {
        MediaStoreDouble mediaStore = mediaStore();
        // With the audio permission granted and write access allowed, set-as goes straight to the
        // options dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        allowWriteSettings(true);
        open();
        menu(R.id.setAs);
        activity.ringtoneDialogBinding.notificationOption.performClick();
        waitForToast("Notification set successfully");
        Uri sound = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION);
        // The file behind the notification URI's media-store row has the same length as the
        // server's stub WAV, showing the downloaded bytes were stored.
        assertEquals(new File("stubs/server/files/polarBear/ringtones/polarBear_1.wav").length(),
                new File(mediaStore.row(sound).getAsString("_data")).length());
    }

    @Test
    public void setAsOnTheSecondRowThroughBothPromptsSetsThatRowsSound() throws Exception {
        // The second link is made from the first by swapping in dog_2's path, so it points at the
        // same server.
        new DatabaseHelper(app()).addRingtoneToFavorites("dog_2", link.replace("/cat/ringtones/cat_1", "/dog/ringtones/dog_2"), R.drawable.dog, R.color.dogs);
        MediaStoreDouble mediaStore = mediaStore();
        shadowOf(app()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        allowWriteSettings(false);
        open();
        menu(1, R.id.setAs);
        // With the permission denied and write access off, set-as on row 1 first requests the
        // audio permission under 2003.
        assertEquals(2003, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Granting and replaying the result moves on to the write-settings dialog, whose settings
        // button asks under 2005.
        activity.onRequestPermissionsResult(2003, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult settings = pressSettings(latestDialog(), activity);
        assertEquals(2005, settings.requestCode);
        allowWriteSettings(true);
        // The result is RESULT_CANCELED, yet the options dialog opens because access is now
        // allowed, so the screen checks access itself.
        activity.onActivityResult(2005, Activity.RESULT_CANCELED, null);
        activity.ringtoneDialogBinding.ringtoneOption.performClick();
        waitForToast("Ringtone set successfully");
        Uri sound = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        // The file name shows that row 1's link was used, not row 0's.
        assertEquals("dog_2.wav", new File(mediaStore.row(sound).getAsString("_data")).getName());
    }

    @Test
    public void setAsChecksConnectionPermissionsAndWriteSettings() {
        open();
        shadowOf(app()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // onItemClick(0) runs the set-as checks for row 0 without opening the row menu.
        activity.onItemClick(0);
        assertEquals(2003, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(2003, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied result shows the Storage Permission dialog instead of asking again.
        assertEquals("Storage Permission", title(latestDialog()));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        allowWriteSettings(false);
        activity.onItemClick(0);
        AlertDialog dialog = latestDialog();
        assertEquals("Permission Needed", title(dialog));
        ShadowActivity.IntentForResult settings = pressSettings(dialog, activity);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals(2005, settings.requestCode);
        // With no active network the connection toast appears although write access is still off,
        // so the connection is checked before write settings.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.onItemClick(0);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeDropsTheFavouriteFromListAndStore() {
        open();
        menu(R.id.remove);
        assertEquals(0, activity.binding.favouritesRecyclerview.getAdapter().getItemCount());
        // The screen's own list, which set-as reads, follows the removal.
        assertTrue(activity.favourites.isEmpty());
        // The database no longer finds the link either.
        assertFalse(new DatabaseHelper(app()).isRingtoneInFavorites(link));
    }
}
