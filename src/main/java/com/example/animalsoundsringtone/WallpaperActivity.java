/*
 * Shows a swipeable gallery of wallpapers for one animal and sets the selected image as the home
 * screen, lock screen or both. onCreate reads the animal from the launching Intent, and
 * sliderImageData looks it up in JSON stored in SharedPreferences to fill arrayUrl. arrayUrl backs
 * the slider and is indexed by the slider's page position in every click handler. The apply button
 * opens a dialog whose three buttons each start an AsyncTask that downloads the current image and
 * hands it to WallpaperManager. On success the activity either closes directly or, when both ad
 * flags are on, first requests an interstitial ad through Show_InterstitialAd.
 */
package com.example.animalsoundsringtone;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.animalsoundsringtone.Adapters.SliderAdapter;
import com.example.animalsoundsringtone.ads.Admobs;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.example.animalsoundsringtone.databinding.ActivityWallpaperBinding;
import com.example.animalsoundsringtone.databinding.WallpaperDilogLayoutBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperActivity extends AppCompatActivity {

    ActivityWallpaperBinding binding;
    /**
     * Wallpaper image URLs in slider order, so index i is the image on slider page i; filled once
     * by sliderImageData and read by every click handler.
     */
    ArrayList<String> arrayUrl = new ArrayList<>();
    private SliderAdapter adapter;
    int counter = 0;
    String wallpaperName, FirebasePathName;
    /**
     * Replaced on each apply click; the three set*Wallpaper methods attach their listeners to
     * whichever binding and dialog are current.
     */
    WallpaperDilogLayoutBinding dialogBinding;
    AlertDialog alertDialog;
    /**
     * Shared by the three wallpaper tasks and Show_InterstitialAd: each task creates it in
     * onPreExecute, and whichever path ends the task dismisses it.
     */
    private ProgressDialog progressDialog;
    Admobs admobs;
    /**
     * When run, shows a slow-connection message and hides the lotieWallpaper view.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(WallpaperActivity.this, "Internet connection is slow, please try again later", Toast.LENGTH_LONG).show();
            binding.lotieWallpaper.setVisibility(View.GONE);
        }
    };

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        admobs = new Admobs(this);
        // Loads a collapsible banner into the banner_Top layout, with the adarea text view passed
        // alongside it.
        admobs.loadAdMobCollapsibleBanner((RelativeLayout) findViewById(R.id.banner_Top), (TextView) findViewById(R.id.adarea), this, this, true);


        Intent intent = getIntent();
        // The first extra is only used for the title, while name_wallpaper1 is the value matched
        // against the "animal" field of the stored JSON.
        wallpaperName = intent.getStringExtra("name_wallpaper");
        FirebasePathName = intent.getStringExtra("name_wallpaper1");
        binding.animalTextActionBar.setText(wallpaperName + " " + getResources().getString(R.string.wallpapers));

        // The buttons stay disabled until sliderImageData has found stored JSON; if none is stored
        // they are never enabled.
        binding.applyButton.setEnabled(false);
        binding.forwardWallpaper.setEnabled(false);
        binding.backWallpaper.setEnabled(false);


        // The click listeners read arrayUrl only when clicked, so wiring the apply button before
        // sliderImageData fills the list is fine.
        applyButtonClick();
        sliderImageData();
        forwardClick();
        backClick();
        backArrowPress();

    }


    private void backArrowPress() {
        binding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Moves the slider one page forward and stops at the last page without wrapping; an empty list
     * shows a connectivity message instead.
     */
    private void forwardClick() {
        binding.forwardWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!arrayUrl.isEmpty()) {
                    // With 3 URLs, positions 0 and 1 advance, while at position 2 the test 2 < 2
                    // fails and nothing happens.
                    if (binding.imageSliderW.getCurrentPagePosition() < arrayUrl.size() - 1) {
                        int currentPosition = binding.imageSliderW.getCurrentPagePosition();
                        binding.imageSliderW.setCurrentPagePosition(currentPosition + 1);

                    }
                }
                // Handle the case when there are no items in the slider
                else {
                    Toast.makeText(WallpaperActivity.this, "Check your internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Mirror of forwardClick: moves one page back and stops at page 0, with the same message when
     * the list is empty.
     */
    private void backClick() {
        binding.backWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!arrayUrl.isEmpty()) {
                    if (binding.imageSliderW.getCurrentPagePosition() > 0) {
                        int currentPosition = binding.imageSliderW.getCurrentPagePosition();
                        binding.imageSliderW.setCurrentPagePosition(currentPosition - 1);
                    }
                }
                // Handle the case when there are no items in the slider
                else {
                    Toast.makeText(WallpaperActivity.this, "Check your internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Returns null when no "jsondata" entry has been stored, which sends sliderImageData to its
     * error branch.
     */
    private String getJsonFromSharedPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences("your_preference_name", Context.MODE_PRIVATE);
        return sharedPreferences.getString("jsondata", null);
    }


    /**
     * Scans the array in order and returns the first object whose "animal" string equals the given
     * name exactly (case-sensitive); objects without that key are skipped, and a null name never
     * matches, so the result is null.
     */
    private static JSONObject findAnimalObject(JSONArray jsonArray, String animal) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject.has("animal") && jsonObject.getString("animal").equals(animal)) {
                return jsonObject;
            }
        }
        return null; // Return null if animal not found
    }

    /**
     * Parses the stored JSON array, finds the selected animal's object and appends each of its
     * wallpaper URLs to arrayUrl, then binds the slider to that list and enables the buttons.
     * Parse failures and a missing animal only show a toast; the slider is still bound, possibly
     * with an empty list.
     */
    private void sliderImageData() {
        String jsonData = getJsonFromSharedPreferences();
        if (jsonData != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonData);
                JSONObject animalObject = findAnimalObject(jsonArray, FirebasePathName);

                if (animalObject != null) {
                    // Get image URLs for the selected animal
                    JSONArray walpaperArray = animalObject.getJSONArray("wallapers");

                    // If getString fails partway, the URLs already added stay in arrayUrl and the
                    // slider shows only those.
                    for (int i = 0; i < walpaperArray.length(); i++) {
                        String imageUrl = walpaperArray.getString(i);
                        arrayUrl.add(imageUrl);


                    }
                } else {
                    // Handle the case when the animal name is not found in the JSON data
                    Toast.makeText(this, "No data found for the selected animal: ", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong ", Toast.LENGTH_SHORT).show();
            }
            // Reached after a successful parse, a missing animal or a caught JSONException alike,
            // so the adapter may wrap an empty list.
            adapter = new SliderAdapter(arrayUrl, WallpaperActivity.this);

            binding.imageSliderW.setSliderAdapter(adapter);
            binding.imageSliderW.setIndicatorAnimation(IndicatorAnimationType.WORM);
            binding.imageSliderW.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            // Auto-cycling is turned off so pages change only by swiping or the forward and back
            // buttons, and the page read later by the wallpaper tasks is the one the user picked.
            binding.imageSliderW.stopAutoCycle();

            // The buttons are enabled even when arrayUrl is empty. The forward, back and apply
            // handlers cover that case by showing a message instead of acting.
            binding.applyButton.setEnabled(true);
            binding.forwardWallpaper.setEnabled(true);
            binding.backWallpaper.setEnabled(true);

        } else {
            // Handle the case when JSON data is not available
            Toast.makeText(this, "Something went wrong ", Toast.LENGTH_SHORT).show();
        }
    }


    private void applyButtonClick() {
        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked first, so with no active network the empty-list check
                // below is never reached.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork == null || !activeNetwork.isConnected()) {
                    Toast.makeText(WallpaperActivity.this, "Check your internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no wallpaper in the slider there is nothing to set.
                if (arrayUrl.isEmpty()) {
                    Toast.makeText(WallpaperActivity.this, "Check your internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new dialog and binding are built on every click, which is why the three dialog
                // buttons are wired again after show().
                AlertDialog.Builder builder = new AlertDialog.Builder(WallpaperActivity.this, R.style.my_dialog);
                dialogBinding = WallpaperDilogLayoutBinding.inflate(getLayoutInflater());
                builder.setView(dialogBinding.getRoot());

                alertDialog = builder.create();
                alertDialog.show();

                // The listeners are attached only after dialogBinding is inflated. Each click on the
                // apply button inflates a fresh dialog binding, so the three buttons must be wired
                // again every time.
                setHomeScreenWallpaper();
                setLockScreenWallpaper();
                setBothWallpaper();


            }
        });


    }

    /**
     * Sets the current slider image as the home screen wallpaper. The dialog is dismissed first,
     * then the AsyncTask shows a non-cancelable progress dialog, downloads and sets the image in
     * doInBackground, and ends in onPostExecute.
     */
    private void setHomeScreenWallpaper() {

        dialogBinding.setAsHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog = new ProgressDialog(WallpaperActivity.this);
                        progressDialog.setMessage("Setting wallpaper...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        // The page is read when the task runs, and it indexes arrayUrl directly,
                        // relying on the adapter having been built from this same list.
                        int currentPage = binding.imageSliderW.getCurrentPagePosition();
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallpaperActivity.this);

                        try {

                            String imageUrl = arrayUrl.get(currentPage);
                            // The image is downloaded and decoded inside doInBackground so the
                            // network read stays off the main thread. A failed read is logged, and
                            // onPostExecute reports it.
                            Bitmap bitmap;
                            try (InputStream stream = new URL(imageUrl).openStream()) {
                                bitmap = BitmapFactory.decodeStream(stream);
                            }
                            // FLAG_SYSTEM targets only the home screen; the null crop hint uses
                            // the whole bitmap and true allows the wallpaper to be backed up.
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean set) {
                        // A failed download or set stays on this screen and says so.
                        if (!set) {
                            progressDialog.dismiss();
                            Toast.makeText(WallpaperActivity.this, "Failed to set wallpaper", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The ad path is taken only when both stored flags are true; otherwise the
                        // progress dialog is closed, success is shown and the activity finishes
                        // here.
                        if (SharePrefs.init(WallpaperActivity.this).getShowAds() && SharePrefs.init(WallpaperActivity.this).getAdControl()) {
                            Show_InterstitialAd();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(WallpaperActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }.execute();


            }
        });
    }

    /**
     * Requests an interstitial ad after a wallpaper has been set. Both load callbacks dismiss the
     * progress dialog left open by the task, show the success message and finish the activity, so
     * the screen closes whether or not an ad loads.
     */
    public void Show_InterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.as_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                progressDialog.dismiss();
                Toast.makeText(WallpaperActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                finish();

                interstitialAd.show(WallpaperActivity.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                progressDialog.dismiss();
                Toast.makeText(WallpaperActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                finish();

            }
        });
    }

    /**
     * Same flow as setHomeScreenWallpaper, applying the current image to the lock screen instead.
     */
    private void setLockScreenWallpaper() {
        dialogBinding.setAsLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog = new ProgressDialog(WallpaperActivity.this);
                        progressDialog.setMessage("Setting wallpaper...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        int currentPage = binding.imageSliderW.getCurrentPagePosition();
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallpaperActivity.this);

                        try {

                            String imageUrl = arrayUrl.get(currentPage);
                            Bitmap bitmap;
                            try (InputStream stream = new URL(imageUrl).openStream()) {
                                bitmap = BitmapFactory.decodeStream(stream);
                            }
                            // FLAG_LOCK targets only the lock screen, with the same full-image
                            // crop and backup settings as the home variant.
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean set) {
                        // A failed download or set stays on this screen and says so.
                        if (!set) {
                            progressDialog.dismiss();
                            Toast.makeText(WallpaperActivity.this, "Failed to set wallpaper", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (SharePrefs.init(WallpaperActivity.this).getShowAds() && SharePrefs.init(WallpaperActivity.this).getAdControl()) {
                            Show_InterstitialAd();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(WallpaperActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }.execute();


            }
        });

    }

    /**
     * Same flow as the other two setters, applying the current image to home and lock screens
     * together.
     */
    private void setBothWallpaper() {
        dialogBinding.setAsBoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog = new ProgressDialog(WallpaperActivity.this);
                        progressDialog.setMessage("Setting wallpaper...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        int currentPage = binding.imageSliderW.getCurrentPagePosition();
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallpaperActivity.this);

                        try {


                            String imageUrl = arrayUrl.get(currentPage);
                            Bitmap bitmap;
                            try (InputStream stream = new URL(imageUrl).openStream()) {
                                bitmap = BitmapFactory.decodeStream(stream);
                            }
                            // The one-argument setBitmap applies the image to both the system and
                            // lock wallpaper.
                            wallpaperManager.setBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean set) {
                        // A failed download or set stays on this screen and says so.
                        if (!set) {
                            progressDialog.dismiss();
                            Toast.makeText(WallpaperActivity.this, "Failed to set wallpaper", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (SharePrefs.init(WallpaperActivity.this).getShowAds() && SharePrefs.init(WallpaperActivity.this).getAdControl()) {
                            Show_InterstitialAd();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(WallpaperActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }.execute();

            }
        });

    }

}
