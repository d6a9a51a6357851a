/*
 * Shows a pager of wallpaper URLs for one animal. The animal key comes in the intent, and the list
 * comes from a JSON string cached in shared preferences. The code picks the array entry whose
 * "animal" matches the key and reads its "wallapers" array. The apply, forward and back buttons
 * start disabled and are enabled once a cached string exists, even when no match is found. Clicks,
 * page changes and back presses go to listener objects built with this activity.
 * showAdThenSetWallpaper loads an interstitial and, whether the load fails or succeeds, dismisses
 * progressDialog, reports success and finishes.
 */
package com.example.animalsoundsringtone.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.animalsoundsringtone.DataBase.DatabaseHelper;
import com.example.animalsoundsringtone.ads.Admobs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import listeners.ApplyClickListener;

import adapters.WallpaperAdapter;

import java.util.ArrayList;

import databinding.WallpaperBinding;

import listeners.BackArrowClickListener;
import listeners.BackClickListener;
import listeners.BackPressHandler;
import listeners.ForwardClickListener;
import listeners.PageChangeCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.SessionFlags;

public class WallpaperActivity extends AppCompatActivity {

    public WallpaperBinding binding;
    public DatabaseHelper dataHelper;
    /**
     * Filled once in onCreate and handed to the adapter. It stays empty when no entry matches or
     * when parsing fails before any URL is added.
     */
    public ArrayList<String> wallpapers = new ArrayList<>();
    /**
     * key is the animal id from "name_wallpaper1", matched against each entry's "animal"; name is
     * the display text from "name_wallpaper".
     */
    public String key, name;
    public ProgressDialog progressDialog;
    public AlertDialog dialog;

    public static final int DEFAULT_INDEX = 0;

    public WallpaperActivity() {
        // The handler is created but not kept
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

       Admobs admobs = new Admobs(this);
        RelativeLayout bannerTop = findViewById(R.id.banner_Top);
        TextView adArea = findViewById(R.id.adarea);

        // Loads a collapsible banner into banner_Top, with adarea passed alongside it.
        admobs.loadAdMobCollapsibleBanner(bannerTop, adArea, this, this, true);


        Intent intent = getIntent();
        name = intent.getStringExtra("name_wallpaper");
        key = intent.getStringExtra("name_wallpaper1");

        Log.d("FirebasePathName", "FirebasePathName: " + key);
        // For example, a name of Cat gives "Cat " followed by the wallpapers string.
        binding.title.setText(name + " " + getResources().getString(R.string.wallpapers));
        // Kept disabled so the buttons cannot act before the pager has an adapter.
        binding.applyButton.setEnabled(false);
        binding.forwardButton.setEnabled(false);
        binding.backButton.setEnabled(false);
        binding.applyButton.setOnClickListener(new ApplyClickListener(this));
        SharedPreferences sharedPreferences = getSharedPreferences("your_preference_name", Context.MODE_PRIVATE);
        // Null means no JSON has been cached under "jsondata", which leads to the error toast
        // further down.
        String jsonString = sharedPreferences.getString("jsondata", null);
        Log.d("FirebasePathName", "JSON String: " + jsonString);

        if (jsonString != null) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(jsonString);

                // This local copy shadows the field of the same name.
                String key = this.key;
                JSONObject selectedAnimal = null;

                // JSON array mein jo "animal" hai use check karein
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject animalObj = jsonArray.getJSONObject(i);
                    // Objects without "animal" are skipped, and the first match wins; a null key
                    // never matches, which leads to the not-found toast.
                    if (animalObj.has("animal") && animalObj.getString("animal").equals(key)) {
                        selectedAnimal = animalObj;
                        break; // Yeh animal mil gaya, toh loop se bahar nikal jayein
                    }
                }

                // Debugging ke liye JSON object print karein
                Log.d("FirebasePathNameLOG", "Selected Animal JSON: " + selectedAnimal);

                // Agar selectedAnimal null hai, toh error handling karein
                if (selectedAnimal != null) {
                    // "wallapers" array ko access karein aur fetch karein
                    JSONArray arrayUrl = selectedAnimal.getJSONArray("wallapers");
                    // URLs are appended in array order; getString also turns non-string entries
                    // into text.
                    for (int i = 0; i < arrayUrl.length(); i++) {
                        String wallpaperUrl = arrayUrl.getString(i);
                        wallpapers.add(wallpaperUrl);
                    }
                } else {
                    // With no match, the pager below still gets the empty list.
                    Toast.makeText(this, "No data found for the selected animal: ", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                // Reached on malformed JSON or when the matched entry has no "wallapers" array;
                // URLs added before the error stay in the list.
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong ", Toast.LENGTH_SHORT).show();
            }

            Log.d("FirebasePathNameLOG", "Selected Animal arrayUrl: " + wallpapers);

            // Built even when the list is empty, so the pager always has an adapter once cached
            // JSON exists.
            WallpaperAdapter adapter = new WallpaperAdapter(WallpaperActivity.this, wallpapers);
            binding.pager.setAdapter(adapter);
            // Enabled whenever a cached string existed, whether or not any wallpapers were found.
            binding.applyButton.setEnabled(true);
            binding.forwardButton.setEnabled(true);
            binding.backButton.setEnabled(true);
        } else {
            // Without cached JSON, the pager gets no adapter and the three buttons stay disabled.
            Toast.makeText(this, "Something went wrong ", Toast.LENGTH_SHORT).show();

        }

        binding.forwardButton.setOnClickListener(new ForwardClickListener(WallpaperActivity.this));

        binding.backButton.setOnClickListener(new BackClickListener(WallpaperActivity.this));
        ViewPager2 pager = binding.pager;
        // Adds to the pager's callbacks, keeping the callbacks already registered.
        pager.registerOnPageChangeCallback(new PageChangeCallback(WallpaperActivity.this));


        binding.backArrow.setOnClickListener(new BackArrowClickListener(WallpaperActivity.this, 1));
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(WallpaperActivity.this));

    }

    @Override
    public final void onPause() {
        // This flag is cleared on pause and on destroy; nothing in this class sets it back to
        // true.
        SessionFlags.inForeground = false;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        SessionFlags.inForeground = false;
        super.onDestroy();
    }

    /**
     * progressDialog must already be created before this runs, because both load callbacks dismiss
     * it.
     */
    public final void showAdThenSetWallpaper() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Uses the fixed interstitial id from string resources, not the remote-config ids.
        InterstitialAd.load(this, getString(R.string.as_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // On a failed load, the user still gets the success toast and the screen
                        // closes, with no ad shown.
                        progressDialog.dismiss();
                        Toast.makeText(WallpaperActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                        WallpaperActivity.this.finish();
                    }

                    @Override
                    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The activity is finished before interstitialAd.show is given it as the
                        // host.
                        progressDialog.dismiss();
                        Toast.makeText(WallpaperActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                        WallpaperActivity.this.finish();

                        interstitialAd.show(WallpaperActivity.this);
                    }
                });
    }


}
