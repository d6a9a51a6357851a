/*
 * Shows one animal's ringtones in a swipeable pager and plays them. It also walks the user through
 * the permissions needed to make one the ringtone, notification, alarm or contact tone. onCreate
 * binds the layout, then reads a JSON list saved in shared preferences. It picks the entry whose
 * "animal" equals the intent's firebaseName and fills parallel URL and name lists that feed
 * RingtoneAdapter. Clicks, page changes and back presses go to listener classes that receive this
 * activity and use its public fields. Storage and write-settings results end in
 * showWriteSettingsDialog or showRingtoneOptionsDialog, and contact results launch a contact
 * picker; setRingtone registers the chosen file and makes it the default.
 */
package com.example.animalsoundsringtone.Activities;

import utils.SessionFlags;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.example.animalsoundsringtone.ads.MainApplication;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import listeners.BackArrowClickListener;
import listeners.BackClickListener;
import listeners.ContactOptionClickListener;
import listeners.ContactPermissionSettingsListener;
import listeners.ContactPickResultCallback;
import listeners.DismissListener;
import listeners.FavouriteClickListener;
import listeners.ForwardClickListener;
import listeners.MediaPermissionSettingsListener;
import listeners.PauseClickListener;
import listeners.SearchOrNotificationClickListener;
import listeners.PlayOrRingtoneClickListener;
import listeners.RingtoneBackPressedCallback;
import listeners.PageChangeCallback;
import listeners.DrawerOrAlarmClickListener;
import listeners.StoragePermissionSettingsListener;
import listeners.RemoveAdsOrSetAsClickListener;
import listeners.WallpapersClickListener;
import listeners.WikipediaClickListener;
import listeners.WriteSettingsClickListener;

import adapters.RingtoneAdapter;

import com.example.animalsoundsringtone.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import com.example.animalsoundsringtone.ads.Admobs;
import androidx.viewbinding.ViewBindings;

import databinding.ActivityRingtoneBinding;
import databinding.RingtoneDialogBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its public fields are shared state: the listener classes built in onCreate and
 * showRingtoneOptionsDialog get this activity and can read or change them, so a field's meaning
 * must stay consistent with those classes.
 */
public class RingtoneActivity extends BaseActivity {

    /**
     * Starts false in onCreate and becomes true once stored JSON exists, even if no entry matched
     * firebaseName or parsing failed part way.
     */
    public Boolean loaded;
    /**
     * Replaced on every call to showRingtoneOptionsDialog, so it always refers to the views of the
     * most recently built options dialog.
     */
    public RingtoneDialogBinding dialogBinding;
    /**
     * Assigned to this in onCreate after the content view is set; it is null before that point.
     */
    public RingtoneActivity currentActivity;
    /**
     * The most recent options dialog; each showRingtoneOptionsDialog call overwrites it with a new
     * instance.
     */
    public AlertDialog dialog;
    public static final int zeroValue = 0;
    /**
     * Drawable id taken from the "svg" intent extra, falling back to 2 when the extra is absent.
     */
    public int svgIcon;
    /**
     * Final and assigned in the constructor, because activity result launchers must be registered
     * before the activity is created and started.
     */
    public final ActivityResultLauncher<Intent> contactPickerLauncher;

    /**
     * Registering here, before any lifecycle callback runs, meets the registration timing rule;
     * picked contacts are delivered to ContactPickResultCallback together with this activity.
     */
    public RingtoneActivity() {
        // Registers a callback for picking a contact
        ActivityResultContracts.StartActivityForResult pickContractAction = new ActivityResultContracts.StartActivityForResult();
        contactPickerLauncher = registerForActivityResult(pickContractAction, new ContactPickResultCallback(this));

    }


    /**
     * Created in onCreate only when stored JSON is present; otherwise it stays null and the pager
     * gets no adapter.
     */
    public RingtoneAdapter ringtoneAdapter;


    /**
     * Assigned only after every required view has been found; if one is missing onCreate throws
     * before this is set.
     */
    public ActivityRingtoneBinding layoutBinding;




    /**
     * Filled with four copies of the same icon in onCreate, whatever the number of ringtones, and
     * passed to the adapter with ringtoneUrls.
     */
    public ArrayList<Integer> svgIcons = new ArrayList<>();
    /**
     * Parallel to ringtoneNames: the same index in both lists describes the same ringtone, so
     * additions must happen in pairs.
     */
    public ArrayList<String> ringtoneUrls = new ArrayList<>();
    /**
     * Each name is the last path segment of the matching URL with its final extension removed.
     */
    public ArrayList<String> ringtoneNames = new ArrayList<>();

    /**
     * firebaseName is the key matched against each JSON entry's "animal" field, while animalName
     * is the text shown on screen.
     */
    public String firebaseName, animalName;
    /**
     * Read from the "link" intent extra; it is null when the extra is absent.
     */
    public String link;
    /**
     * Read from the "colorCode" intent extra, with 2 as the fallback value.
     */
    public int colorCode;
    /**
     * Created in onCreate, stopped in onPause, then released and set to null in onDestroy; code
     * that runs late must check for null.
     */
    public MediaPlayer mediaPlayer;

    public ProgressDialog progressDialog;
    /**
     * Starts at 0, which refers to the first entry of ringtoneUrls and ringtoneNames.
     */
    public int selectedIndex = 0;

    /**
     * Finds the media row whose DATA column equals the file's path and builds its content URI from
     * the row id; if none is found, it inserts a new row. That URI becomes the system default for
     * ringtoneType. notificationDone fills the ringtone, notification and alarm flags at once, but
     * those values only matter when a new row is inserted.
     */
    public static void setRingtone(RingtoneActivity activity, int ringtoneType, File absoluteFile, Boolean notificationDone) {
        ContentValues contentValues = new ContentValues();

        // The absolute path is stored as DATA and is also the key used by the lookup query below,
        // so the two must match exactly.
        contentValues.put(MediaStore.MediaColumns.DATA, absoluteFile.getAbsolutePath());
        contentValues.put(MediaStore.MediaColumns.TITLE, absoluteFile.getName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        contentValues.put(MediaStore.Audio.Media.ARTIST, "Sample Artist");
        // One boolean drives all three usage flags, so an inserted entry is marked either for all
        // three uses or for none.
        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, notificationDone);
        contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, notificationDone);
        contentValues.put(MediaStore.Audio.Media.IS_ALARM, notificationDone);
        contentValues.put(MediaStore.Audio.Media.IS_MUSIC, false);
        contentValues.put(MediaStore.Audio.Media.IS_PODCAST, false);

        // insert uri corresponding to ringtone file
        Uri uri2 = MediaStore.Audio.Media.getContentUriForPath(absoluteFile.getAbsolutePath());

        Cursor cursor = null;
        Uri newUri = null;
        try {
            // The path is bound as a selection argument rather than joined into the SQL text, so
            // quotes or other special characters in file names do not break the query.
            cursor = activity.getContentResolver().query(
                    uri2,
                    new String[]{
                            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA
                    },
                    MediaStore.MediaColumns.DATA + " = ?",
                    new String[]{absoluteFile.getAbsolutePath()},
                    null,
                    null
            );

            // An empty or null cursor leaves newUri null, which sends control to the insert branch
            // below.
            if (cursor != null && cursor.getCount() != 0) {
                // Only the first matching row is used; if several rows share the path, the rest
                // are ignored.
                cursor.moveToFirst();
                int idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                int id = cursor.getInt(idColumn);
                Uri contentUri = uri2;
                // Appends the row id to the table URI; for example a table URI ending in /media
                // with id 42 gives the same URI followed by /42.
                newUri = Uri.parse(contentUri.toString() + "/" + id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so the cursor is closed even when reading it
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reuse the existing media entry, otherwise insert a new one
        RingtoneManager.setActualDefaultRingtoneUri(
                activity,
                ringtoneType,
                newUri == null ? activity.getContentResolver().insert(uri2, contentValues) : newUri
        );
    }

    /**
     * Handles returns from system screens; the request codes are checked with separate if
     * statements, not a switch, and any other code is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the storage permission flow. Both read
        // and write permissions are needed before write settings are checked.
        if (requestCode == 3001) {
            // The permissions are checked again here because the user may have changed them on the
            // settings screen before returning.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                if (!Settings.System.canWrite(this)) {
                    showWriteSettingsDialog();
                } else {
                    showRingtoneOptionsDialog();
                }
            } else {
                // Asks again with the same code, so the user's answer arrives in
                // onRequestPermissionsResult under case 3001.
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 3001);
            }
        }
        // For the contact flow this only reports a denial; when both permissions are granted,
        // nothing further happens here.
        if (requestCode == 3003) {
            int readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS");
            int writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CONTACTS");

            boolean permissionsGranted = readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;

            if (!permissionsGranted) {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        // Checks again after returning from the system-settings write screen: with access, the
        // options dialog opens; without it, the explanation dialog comes back.
        if (requestCode == 3004) {
            if (Settings.System.canWrite(this)) {
                showRingtoneOptionsDialog();
            } else {
                showWriteSettingsDialog();
            }
        }
    }

    /**
     * Binding is done by hand: each required view is looked up in turn, and the first one missing
     * leads to the exception at the end. After binding, intent extras and the stored JSON fill the
     * lists, the pager and the listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; the root is later cast to ConstraintLayout, so the layout's
        // root element must be of that type.
        View inflate = getLayoutInflater().inflate(R.layout.activity_ringtone,null, false);
        // i always holds the id being looked up, so when a lookup fails the exception below can
        // name the first missing view.
        int i = R.id.adarea;
        // adarea and banner_Bottom are checked for presence but are not passed to the binding;
        // they are found again by id before the ad setup.
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.adarea);
        if (textView != null) {
            i = R.id.animalTextActionBar;
            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.animalTextActionBar);
            if (textView2 != null) {
                i = R.id.back;
                ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.back);
                if (imageView != null) {
                    i = R.id.backArrow;
                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.backArrow);
                    if (textView3 != null) {
                        // Unlike the other lookups, i is not updated before this one; the else
                        // branch further down sets it so the error message names this view.
                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, R.id.banner_Bottom);
                        if (relativeLayout != null) {
                            i = R.id.crownImage;
                            ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.crownImage);
                            if (imageView2 != null) {
                                i = R.id.dotLayout;
                                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.dotLayout);
                                if (linearLayout != null) {
                                    i = R.id.favourite;
                                    ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.favourite);
                                    if (imageView3 != null) {
                                        i = R.id.forward;
                                        ImageView imageView4 = ViewBindings.findChildViewById(inflate, R.id.forward);
                                        if (imageView4 != null) {
                                            i = R.id.frameLayout;
                                            FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.frameLayout);
                                            if (frameLayout != null) {
                                                i = R.id.imageSliderViewPager;
                                                ViewPager2 viewPager2 = ViewBindings.findChildViewById(inflate, R.id.imageSliderViewPager);
                                                if (viewPager2 != null) {
                                                    i = R.id.img1;
                                                    ImageView imageView5 = ViewBindings.findChildViewById(inflate, R.id.img1);
                                                    if (imageView5 != null) {
                                                        i = R.id.img2;
                                                        ImageView imageView6 = ViewBindings.findChildViewById(inflate, R.id.img2);
                                                        if (imageView6 != null) {
                                                            i = R.id.lotieRingtone;
                                                            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(inflate, R.id.lotieRingtone);
                                                            if (lottieAnimationView != null) {
                                                                i = R.id.pause;
                                                                ImageView imageView7 = ViewBindings.findChildViewById(inflate, R.id.pause);
                                                                if (imageView7 != null) {
                                                                    i = R.id.playStop;
                                                                    ImageView imageView8 = ViewBindings.findChildViewById(inflate, R.id.playStop);
                                                                    if (imageView8 != null) {
                                                                        i = R.id.relativeLayout2;
                                                                        RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(inflate, R.id.relativeLayout2);
                                                                        if (relativeLayout3 != null) {
                                                                            i = R.id.relativeLayout3;
                                                                            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(inflate, R.id.relativeLayout3);
                                                                            if (relativeLayout4 != null) {
                                                                                i = R.id.setMusic;
                                                                                TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.setMusic);
                                                                                if (textView4 != null) {
                                                                                    i = R.id.textCat;
                                                                                    TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.textCat);
                                                                                    if (textView5 != null) {
                                                                                        i = R.id.textDescription;
                                                                                        TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.textDescription);
                                                                                        if (textView6 != null) {
                                                                                            i = R.id.wallpapers;
                                                                                            TextView textView7 = ViewBindings.findChildViewById(inflate, R.id.wallpapers);
                                                                                            if (textView7 != null) {
                                                                                                i = R.id.wikipedia;
                                                                                                ImageView imageView9 = ViewBindings.findChildViewById(inflate, R.id.wikipedia);
                                                                                                if (imageView9 != null) {
                                                                                                    // The view order here must match the constructor's
                                                                                                    // parameter order, because several arguments share a
                                                                                                    // type and a swap would still compile.
                                                                                                    layoutBinding = new ActivityRingtoneBinding((ConstraintLayout) inflate, textView2, imageView, textView3, imageView3, imageView4, frameLayout, viewPager2, imageView5, imageView6, lottieAnimationView, imageView7, imageView8, textView4, textView5, textView6, textView7, imageView9);
                                                                                                    // The same inflated tree the binding refers to
                                                                                                    // becomes the content view, so binding fields and
                                                                                                    // findViewById results point to the same views.
                                                                                                    setContentView(inflate);

                                                                                                    currentActivity = this;



                                                                                                    // Connectivity only triggers a warning; setup goes
                                                                                                    // on, because the ringtone list comes from shared
                                                                                                    // preferences and not from the network.
                                                                                                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                                                                                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                                                                                                    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                                                                                                    if (!isConnected) {
                                                                                                        Toast.makeText(currentActivity,"Check your internet Connection",Toast.LENGTH_SHORT).show();
                                                                                                    }
                                                                                                    mediaPlayer = new MediaPlayer();
                                                                                                    Admobs admobs = new Admobs(this);
                                                                                                    // The banner views are fetched again by id because
                                                                                                    // the binding object does not hold them.
                                                                                                    RelativeLayout banner = (RelativeLayout) findViewById(R.id.banner_Bottom);
                                                                                                    TextView adarea = (TextView) findViewById(R.id.adarea);
                                                                                                    admobs.loadAdMobCollapsibleBanner(banner, adarea, this, this, false);

                                                                                                    // Playback and favourite controls stay disabled or
                                                                                                    // hidden until the JSON branch below finishes; if no
                                                                                                    // JSON is stored, they stay in this state.
                                                                                                    layoutBinding.favourite.setEnabled(false);
                                                                                                    loaded = false;
                                                                                                    layoutBinding.pause.setVisibility(View.GONE);
                                                                                                    layoutBinding.playStop.setVisibility(View.GONE);

                                                                                                    Intent intent = getIntent();
                                                                                                    animalName = intent.getStringExtra("name");
                                                                                                    firebaseName = intent.getStringExtra("firebaseName");
                                                                                                    link = intent.getStringExtra("link");
                                                                                                    animalName.replaceAll(" ", "").toLowerCase();
                                                                                                    // Falls back to 2 when the caller sent no "svg"
                                                                                                    // extra.
                                                                                                    svgIcon = intent.getIntExtra("svg", 2);
                                                                                                    colorCode = intent.getIntExtra("colorCode", 2);

                                                                                                    layoutBinding.animalTextActionBar.setText(animalName);
                                                                                                    layoutBinding.textCat.setText(animalName);
                                                                                                    layoutBinding.wallpapers.setText(animalName + "\n" + getResources().getString(R.string.wallpapers));

                                                                                                    // Several listener classes take a second argument
                                                                                                    // that selects which of their behaviours applies;
                                                                                                    // PlayOrRingtoneClickListener, for example, is built
                                                                                                    // with 0 for playStop here and with 1 for the
                                                                                                    // dialog's ringtone option.
                                                                                                    layoutBinding.backArrow.setOnClickListener(new BackArrowClickListener(this, 0));
                                                                                                    layoutBinding.setMusic.setOnClickListener(new RemoveAdsOrSetAsClickListener(this, 1));
                                                                                                    layoutBinding.wallpapers.setOnClickListener(new WallpapersClickListener(this));
                                                                                                    layoutBinding.favourite.setOnClickListener(new FavouriteClickListener(this));
                                                                                                   layoutBinding.wikipedia.setOnClickListener(new WikipediaClickListener(this));

// Made visible while the stored data is read; it is hidden again only at the end of the branch
// where stored JSON exists.
layoutBinding.lotieRingtone.setVisibility(View.VISIBLE);

                                                                                                    // The preferences file name and the "jsondata" key
                                                                                                    // must match whatever code saves this data, or the
                                                                                                    // lookup returns null.
                                                                                                    SharedPreferences sharedPreferences = getSharedPreferences("your_preference_name", MODE_PRIVATE);
                                                                                                    // A null result means nothing was saved; the else
                                                                                                    // branch below then shows a toast and leaves the
                                                                                                    // controls disabled.
                                                                                                    String retrievedJson = sharedPreferences.getString("jsondata", null);
                                                                                                    if (retrievedJson != null) {
                                                                                                        try {
                                                                                                            JSONArray jsonArray = new JSONArray(retrievedJson);
                                                                                                            JSONObject animalObject = null;

                                                                                                            // A linear search where the first entry whose
                                                                                                            // "animal" equals firebaseName wins; entries without
                                                                                                            // that key are skipped.
                                                                                                            for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                                                                                                JSONObject jsonObject = jsonArray.getJSONObject(i2);
                                                                                                                if (jsonObject.has("animal") && jsonObject.getString("animal").equals(firebaseName)) {
                                                                                                                    animalObject = jsonObject;
                                                                                                                    break;
                                                                                                                }
                                                                                                            }

                                                                                                            if (animalObject != null) {
                                                                                                                // A missing "ringtones" array or a non-string
                                                                                                                // element throws JSONException; any pairs already
                                                                                                                // added stay in both lists.
                                                                                                                JSONArray ringtoneUrlArray = animalObject.getJSONArray("ringtones");
                                                                                                                for (int i3 = 0; i3 < ringtoneUrlArray.length(); i3++) {
                                                                                                                    String ringtoneUrl = ringtoneUrlArray.getString(i3);
                                                                                                                    // Takes the text after the last slash and removes
                                                                                                                    // the last extension; for example
                                                                                                                    // ".../sounds/cat_meow.mp3" gives "cat_meow" and
                                                                                                                    // "a.b.mp3" gives "a.b". With no slash, lastIndexOf
                                                                                                                    // returns -1, so the whole string is kept.
                                                                                                                    String ringtoneName = ringtoneUrl.substring(ringtoneUrl.lastIndexOf("/") + 1).replaceFirst("[.][^.]+$", "");
                                                                                                                    ringtoneNames.add(ringtoneName);
                                                                                                                    ringtoneUrls.add(ringtoneUrl);

                                                                                                                }

                                                                                                            } else {
                                                                                                                Toast.makeText(RingtoneActivity.this, "No data found for the selected animal: ", Toast.LENGTH_SHORT).show();
                                                                                                            }
                                                                                                        } catch (JSONException e) {

                                                                                                            // Parse errors are only logged; setup continues
                                                                                                            // below with whatever the lists already hold.
                                                                                                            e.printStackTrace();
                                                                                                        }

                                                                                                       // Four icon entries are added no matter how many
                                                                                                       // ringtone URLs were read.
                                                                                                       svgIcons.add(svgIcon);
                                                                                                       svgIcons.add(svgIcon);
                                                                                                       svgIcons.add(svgIcon);
                                                                                                       svgIcons.add(svgIcon);
                                                                                                        // The adapter is built even when both lists are
                                                                                                        // empty, for example when no entry matched
                                                                                                        // firebaseName.
                                                                                                        ringtoneAdapter = new RingtoneAdapter(svgIcons,ringtoneUrls,this);
                                                                                                        layoutBinding.imageSliderViewPager.setAdapter(ringtoneAdapter);
                                                                                                        // The description uses the animal's display name,
                                                                                                        // not the name of any particular ringtone.
                                                                                                        layoutBinding.textDescription.setText(animalName+".mp3");
                                                                                                        layoutBinding.lotieRingtone.setVisibility(View.GONE);

                                                                                                        // Set even when parsing failed or found no match, so
                                                                                                        // loaded means "stored JSON was present", not
                                                                                                        // "ringtones are available".
                                                                                                        loaded = true;
                                                                                                        layoutBinding.favourite.setEnabled(true);
                                                                                                        layoutBinding.forward.setEnabled(true);
                                                                                                        layoutBinding.back.setEnabled(true);
                                                                                                        layoutBinding.setMusic.setEnabled(true);
                                                                                                        layoutBinding.wallpapers.setEnabled(true);
                                                                                                        layoutBinding.playStop.setVisibility(View.VISIBLE);

                                                                                                        Log.d("RetrievedJson", retrievedJson);
                                                                                                    } else {
                                                                                                        // Reached only when no JSON was saved under the key;
                                                                                                        // the loading animation then stays visible.
                                                                                                        Toast.makeText(this,"Something went wrong ",Toast.LENGTH_SHORT).show();
                                                                                                    }
                                                                                                    // Forward and back listeners are attached in both
                                                                                                    // branches, including when no stored data was found.
                                                                                                    layoutBinding.forward.setOnClickListener(new ForwardClickListener(this));
                                                                                                    layoutBinding.back.setOnClickListener(new BackClickListener(this));


                                                                                                    layoutBinding.playStop.setOnClickListener(new PlayOrRingtoneClickListener(this,0));

                                                                                                    layoutBinding.pause.setOnClickListener(new PauseClickListener(this));


                                                                                                    // Page changes are reported to
                                                                                                    // PageChangeCallback, which receives this
                                                                                                    // activity.
                                                                                                    layoutBinding.imageSliderViewPager.registerOnPageChangeCallback(new PageChangeCallback(this));

                                                                                                    // Registered with this activity as the lifecycle
                                                                                                    // owner, so the callback is removed automatically
                                                                                                    // when the activity is destroyed.
                                                                                                    getOnBackPressedDispatcher().addCallback(this, new RingtoneBackPressedCallback(this));

                                                                                                    // Returning here skips the exception below, which is
                                                                                                    // reached only when a required view is missing.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Sets the id for the banner lookup, which was not assigned before
                            // that lookup, so the error message names the right view.
                            i = R.id.banner_Bottom;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name, giving the first view that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Routes permission answers by request code: storage codes lead to the write-settings check,
     * the contact code opens the picker, and each denial shows a dialog pointing to the settings
     * screen.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 3001:
                // Index 0 and index 1 follow the order of the request array, read then write, and
                // both must be granted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (!Settings.System.canWrite(this)) {
                        showWriteSettingsDialog();
                    } else {
                        showRingtoneOptionsDialog();
                    }
                } else {
                    // The dialog cannot be cancelled by tapping outside, so the user must choose
                    // Settings or Cancel; Cancel has a null listener and only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Permission Required");
                    builder.setMessage("Go to settings to enable storage permissions.");
                    builder.setPositiveButton("Settings", new StoragePermissionSettingsListener(this));
                    builder.setNegativeButton("Cancel", null);
                    builder.create().show();
                }
                break;
            // Accepts any number of requested permissions but needs every one of them granted; a
            // single denial shows the settings dialog.
            case 3002:
                if (grantResults != null && grantResults.length > 0) {
                    boolean allPermissionsGranted = true;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = false;
                            break;
                        }
                    }
                    if (allPermissionsGranted) {
                        if (!Settings.System.canWrite(this)) {
                            showWriteSettingsDialog();
                        } else {
                            showRingtoneOptionsDialog();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Storage Permission");
                        builder.setMessage("Storage permission is required to set a ringtone.");
                        builder.setPositiveButton("Settings", new MediaPermissionSettingsListener(this));
                        builder.setNegativeButton("Cancel", null);
                        builder.create().show();
                    }
                } else {
                    // An empty result array happens when the permission request is interrupted;
                    // here it is only logged, and no dialog is shown.
                    Log.e("handleMediaPermissions", "No permissions were granted or result array is empty.");
                }
                break;
            case 3003:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // The picker is started through the launcher registered in the constructor, so
                    // the chosen contact reaches ContactPickResultCallback.
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactPickerLauncher.launch(contactPickerIntent);
                    Toast.makeText(this, "Contact Ringtone", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Contact Permission");
                    builder.setMessage("Contact permission is required to set ringtone.");
                    builder.setPositiveButton("Settings", new ContactPermissionSettingsListener(this));
                    builder.setNegativeButton("Cancel", null);
                    builder.create().show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new binding and dialog on each call and stores both in fields, so the option
     * listeners, which receive this activity, can reach the current dialog. The window background
     * is made transparent so only the custom layout's own background shows.
     */
    public final void showRingtoneOptionsDialog() {
        dialogBinding = RingtoneDialogBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.my_dialog);
        builder.setView(dialogBinding.rootLayout);
        dialog = builder.create();
        // getWindow returns a usable window only after create(), which is why this line follows
        // builder.create().
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBinding.alarmOption.setOnClickListener(new DrawerOrAlarmClickListener(this,1));
        dialogBinding.notificationOption.setOnClickListener(new SearchOrNotificationClickListener(this,1));
        dialogBinding.ringtoneOption.setOnClickListener(new PlayOrRingtoneClickListener(this,1));
        dialogBinding.contactOption.setOnClickListener(new ContactOptionClickListener(this));

        dialog.setOnDismissListener(new DismissListener());

        dialog.show();

    }

    /**
     * Explains why system-settings write access is needed; when the activity gets request code
     * 3004 back, onActivityResult checks again and calls this method again if access is still
     * missing.
     */
    public final void showWriteSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Needed");
        builder.setMessage("To set ringtones, we need permission to modify system settings.");
        builder.setPositiveButton("Settings", new WriteSettingsClickListener(this));
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }


    /**
     * Sets the MainApplication.activityResumed flag before calling super.onResume.
     */
    @Override
    public final void onResume() {
        Log.d("RingtoneActivity", "OnResume");
        MainApplication.activityResumed = true;
        super.onResume();

    }

    /**
     * Playback is stopped rather than paused; a stopped MediaPlayer must be prepared again before
     * it can play.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The shared flag is cleared even if nothing was playing, so other screens never see a
        // stale playing state.
        SessionFlags.isPlaying = false;
    }

    /**
     * Releasing frees the player's native resources, and setting the field to null lets later
     * callbacks detect that it is gone instead of using a released player.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        SessionFlags.isPlaying = false;
    }



}
