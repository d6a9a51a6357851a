/*
 * Hosts the main screen: a horizontal row of animal categories above a vertical animal list, with
 * a collapsible bottom banner and header buttons for the drawer, search and ad removal. onCreate
 * builds the category models from a string array and passes this activity to the category adapter
 * as its click callback, so each pick arrives in onItemClick. onItemClick rebuilds the animal list
 * from resource names joined by position with parallel arrays of images, colors, article links and
 * keys. A rightward fling calls openDrawerActivity, which also hides the keyboard and closes the
 * search field. Remote JSON is fetched only while the stored availability flag is false, then
 * cached in shared preferences.
 */
package com.example.animalsoundsringtone.Activities;

import utils.SessionFlags;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import listeners.MainBackPressCallback;
import listeners.SearchOrNotificationClickListener;
import listeners.DrawerOrAlarmClickListener;
import listeners.RemoveAdsOrSetAsClickListener;

import com.example.animalsoundsringtone.Adapters.AnimalDetail;
import com.example.animalsoundsringtone.Adapters.AnimalCategory;

import com.example.animalsoundsringtone.Interfaces.CategoryClick;

import com.example.animalsoundsringtone.Modal.AnimalDetailModal;
import com.example.animalsoundsringtone.Modal.AnimalModal;
import models.JsonDataFetcher;

import com.example.animalsoundsringtone.ads.Admobs;
import com.example.animalsoundsringtone.ads.SharePrefs;

import databinding.MainActivityBinding;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements CategoryClick {
    public MainActivityBinding binding;
    public SharePrefs sharePrefs;

    /**
     * The list currently shown; every category pick from 0 to 4 replaces it with a fresh list.
     */
    public ArrayList<AnimalDetailModal> animals;
    public Admobs admobs;

    /**
     * Built once in onCreate and kept for the life of the activity.
     */
    public AnimalCategory categoryAdapter;

    /**
     * Replaced with a new adapter on each category pick from 0 to 4.
     */
    public AnimalDetail animalAdapter;
    /**
     * One model per category name, in resource order; only the first starts selected.
     */
    public ArrayList<AnimalModal> categories;

    /**
     * Fed every touch by onTouchEvent and reports flings to SwipeGestureListener.
     */
    public GestureDetector gestureDetector;
    public boolean isLoading = false;

    /**
     * Starting index for the loops and the parallel-array lookups in onItemClick.
     */
    public static final int START_POSITION = 0;
    public ArrayList<AnimalDetailModal> filteredAnimals;




    @Override
    public final void onDestroy() {
        // Clears the shared session flag; nothing in this class sets it back to true.
        SessionFlags.active = false;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Leaving the foreground clears the shared session flag, before onDestroy would.
        SessionFlags.active = false;
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        admobs = new Admobs(this);

        // sharePrefs must be assigned before the availability check further down reads it.
        sharePrefs = SharePrefs.init(this);
        gestureDetector = new GestureDetector(this, new SwipeGestureListener());
         SharePrefs.init(this);

        categories = new ArrayList<>();
        // The resource order decides which category sits at which position, and so which case of
        // onItemClick it reaches.
        for (String str : getResources().getStringArray(R.array.animalsCategories)) {
            AnimalModal categoryItem = new AnimalModal();
            categoryItem.setSelected(false);
            categoryItem.setName(str);
            categories.add(categoryItem);
        }

        // Marks the first category as selected; this throws if the category string array is empty.
        categories.get(0).setSelected(true);
        // This activity is passed as the CategoryClick callback, so category picks land in
        // onItemClick.
        categoryAdapter = new AnimalCategory(this, categories, this);
        // Categories scroll sideways.
        binding.categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.categoryList.setAdapter(categoryAdapter);


        binding.drawerIcon.setOnClickListener(new DrawerOrAlarmClickListener(this,0));

        // The notification permission is requested at runtime only on API 33 and later, and only
        // when it is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 852);
            }
        }

        binding.searchImg.setOnClickListener(new SearchOrNotificationClickListener(this,0));

        // Runs the fetch only when no data is flagged as cached; a successful fetch sets the flag,
        // so later launches skip this.
        if (!sharePrefs.isApiDataAvailable()) {
            fetchRemoteData();
        }

        binding.crown.setOnClickListener(new RemoveAdsOrSetAsClickListener(this,0));


        RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.banner_Bottom);
        TextView adArea = (TextView) findViewById(R.id.adarea);
        // Loads the collapsible banner into the bottom layout, with the text view passed alongside
        // it.
        admobs.loadAdMobCollapsibleBanner(bannerLayout, adArea,
                this,
                this, false);


        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new MainBackPressCallback(this));


    }


    /**
     * Rebuilds the animal list for the picked category position. Cases 0 and 2 break out of the
     * switch to the shared setAdapter call at the end, while 1, 3 and 4 set the adapter themselves
     * and return early. Any other position returns at once, leaving the current list and adapter
     * in place.
     */
    @Override
    public final void onItemClick(int position) {

        // The full list (position 0) leaves the search bar as it is
        if (position >= 1 && position <= 4) {
            binding.searchEdit.setText("");
            binding.appName.setVisibility(View.VISIBLE);
            binding.searchEdit.setVisibility(View.GONE);
        }
        switch (position) {
            case 0:
                animals = new ArrayList<>();
                // A vertical animal list.
                binding.animalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // These four arrays are parallel: entry k of urls, imgArray, colors and
                // animalProStrings describes one animal, twenty in all, grouped as mammals, birds,
                // water animals and reptiles.
                String[] urls = new String[]{"https://en.wikipedia.org/wiki/Cat", "https://en.wikipedia.org/wiki/Dog", "https://en.wikipedia.org/wiki/Horse", "https://en.wikipedia.org/wiki/Goat", "https://en.wikipedia.org/wiki/Wolf", "https://en.wikipedia.org/wiki/Sparrow", "https://en.wikipedia.org/wiki/Cuckoo", "https://en.wikipedia.org/wiki/Eagle", "https://en.wikipedia.org/wiki/Pigeon_racing", "https://en.wikipedia.org/wiki/Swan", "https://en.wikipedia.org/wiki/Dolphin", "https://en.wikipedia.org/wiki/Penguin", "https://en.wikipedia.org/wiki/Seal", "https://en.wikipedia.org/wiki/Whale", "https://en.wikipedia.org/wiki/Polar_Bear", "https://en.wikipedia.org/wiki/Chameleon", "https://en.wikipedia.org/wiki/Crocodile", "https://en.wikipedia.org/wiki/Dinosaur", "https://en.wikipedia.org/wiki/Snake", "https://en.wikipedia.org/wiki/Turtle"};
                int[] imgArray = new int[]{R.drawable.cat, R.drawable.dog, R.drawable.horse_svg, R.drawable.goatt, R.drawable.wolf_svg, R.drawable.sparrow, R.drawable.cuckoos, R.drawable.eagle, R.drawable.pigeon, R.drawable.swan, R.drawable.dolphin, R.drawable.penguin, R.drawable.seal, R.drawable.whale, R.drawable.polar_bear, R.drawable.chameleon, R.drawable.crocodile, R.drawable.dinasour, R.drawable.snake, R.drawable.turtle};
                int[] colors = new int[]{R.color.cats, R.color.dogs, R.color.horse, R.color.goat, R.color.wolf, R.color.sparrow, R.color.cuckoos, R.color.eagle, R.color.pigeon, R.color.swan, R.color.dolphin, R.color.penguin, R.color.seal, R.color.whale, R.color.polar, R.color.chameleon, R.color.crocodile, R.color.dinosaur, R.color.snake, R.color.tortoise};

                String[] animalProStrings = new String[]{"cat", "dog", "horse", "goat", "wolf",
                        "sparrow", "cuckoos", "eagle", "pigeon", "swan",
                        "dolphin", "penguin", "seal", "whale", "polarBear",
                        "chameleon", "crocodile", "dinasour", "snake",
                        "tortoise"};
                // allAnimals holds references to other array resources; the names in each
                // sub-array are flattened, in order, into one list.
                TypedArray ta = getResources().obtainTypedArray(R.array.allAnimals);
                // index runs across all sub-arrays, not per sub-array: if the first holds five
                // names, the first name of the second gets index 5, the sparrow image and color.
                // The flattened name count must not exceed twenty, the length of the parallel
                // arrays.
                int index = START_POSITION;
                for (int i = START_POSITION; i < ta.length(); i++) {
                    int id = ta.getResourceId(i, -1);
                    // An entry that is not a resource reference yields -1 and is skipped without
                    // advancing index.
                    if (id != -1) {
                        String arrayName = getResources()
                                .getResourceEntryName(id);

                        TypedArray animalArray = getResources().obtainTypedArray(id);
                        for (int j = START_POSITION; j < animalArray.length(); j++) {
                            String animalName = animalArray.getString(j);
                            AnimalDetailModal animalItem = new AnimalDetailModal(imgArray[index], colors[index],
                                    animalName, urls[index], animalProStrings[index]);
                            animals.add(animalItem);
                            index++;
                        }
                        animalArray.recycle(); // Remember to recycle TypedArray
                    }
                }
                ta.recycle();
                // The adapter is set after the switch, together with case 2.
                animalAdapter = new AnimalDetail(this, animals);
                break;
            case 1:
                animals = new ArrayList<>();
                binding.animalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                // Names come from resources and the other fields by position: the third mammal
                // name gets the horse image, color, link and key. The string array must hold at
                // most five names.
                String[] mammals = getResources().getStringArray(R.array.mammals);
                String[] mamamlsUrls = new String[]{"https://en.wikipedia.org/wiki/Cat", "https://en.wikipedia.org/wiki/Dog", "https://en.wikipedia.org/wiki/Horse", "https://en.wikipedia.org/wiki/Goat", "https://en.wikipedia.org/wiki/Wolf"};
                int[] mamamlsimgArray = new int[]{R.drawable.cat, R.drawable.dog, R.drawable.horse_svg, R.drawable.goatt, R.drawable.wolf_svg};
                int[] mamamlscolors = new int[]{R.color.cats, R.color.dogs, R.color.horse, R.color.goat, R.color.wolf};
                String[] mammalsPro = new String[]{"cat", "dog", "horse", "goat", "wolf"};

                index = START_POSITION;
                for (String str : mammals) {
                    AnimalDetailModal animalItem = new AnimalDetailModal(mamamlsimgArray[index], mamamlscolors[index],
                            str, mamamlsUrls[index], mammalsPro[index]);
                    animals.add(animalItem);
                    index++;
                }
                animalAdapter = new AnimalDetail(this, animals);
                binding.animalList.setAdapter(animalAdapter);
                // Scrolls the category row back to its first item.
                binding.categoryList.scrollToPosition(0);
                return;

            case 2:
                animals = new ArrayList<>();
                binding.animalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // Same pattern as mammals: at most five bird names, matched by position to the
                // bird arrays.
                String[] birds = getResources().getStringArray(R.array.birds);
                String[] birdsUrls = new String[]{"https://en.wikipedia.org/wiki/Sparrow", "https://en.wikipedia.org/wiki/Cuckoo", "https://en.wikipedia.org/wiki/Eagle", "https://en.wikipedia.org/wiki/Pigeon_racing", "https://en.wikipedia.org/wiki/Swan"};
                int[] birdsimgArray = new int[]{R.drawable.sparrow, R.drawable.cuckoos, R.drawable.eagle, R.drawable.pigeon, R.drawable.swan};
                int[] birdscolors = new int[]{R.color.sparrow, R.color.cuckoos, R.color.eagle, R.color.pigeon, R.color.swan};
                String[] birdsPro = new String[]{"sparrow", "cuckoos", "eagle", "pigeon", "swan"};

                index = START_POSITION;
                for (String str : birds) {
                    AnimalDetailModal animalItem = new AnimalDetailModal(birdsimgArray[index], birdscolors[index],
                            str, birdsUrls[index], birdsPro[index]);
                    animals.add(animalItem);
                    index++;
                }
                // The adapter is set after the switch, together with case 0.
                animalAdapter = new AnimalDetail(this, animals);
                break;

            case 3:
                animals = new ArrayList<>();
                binding.animalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


                // At most five names, each matched by position to the water-animal arrays.
                String[] waterAnimals = getResources().getStringArray(R.array.waterAnimals);
                String[] waterAnimalsUrls = new String[]{"https://en.wikipedia.org/wiki/Dolphin", "https://en.wikipedia.org/wiki/Penguin", "https://en.wikipedia.org/wiki/Seal", "https://en.wikipedia.org/wiki/Whale", "https://en.wikipedia.org/wiki/Polar_Bear"};
                int[] waterAnimalsimgArray = new int[]{R.drawable.dolphin, R.drawable.penguin, R.drawable.seal, R.drawable.whale, R.drawable.polar_bear};
                int[] waterAnimalscolors = new int[]{R.color.dolphin, R.color.penguin, R.color.seal, R.color.whale, R.color.polar};
                String[] waterAnimalsPro = new String[]{"dolphin", "penguin", "seal", "whale", "polarBear"};

                index = START_POSITION;
                for (String str : waterAnimals) {
                    AnimalDetailModal animalItem = new AnimalDetailModal(waterAnimalsimgArray[index], waterAnimalscolors[index],
                            str, waterAnimalsUrls[index], waterAnimalsPro[index]);
                    animals.add(animalItem);
                    index++;
                }
                animalAdapter = new AnimalDetail(this, animals);
                binding.animalList.setAdapter(animalAdapter);
                // Scrolls the category row to its last item, using the adapter's current count.
                binding.categoryList.scrollToPosition(categoryAdapter.getItemCount() - 1);
                return;

            case 4:
                animals = new ArrayList<>();
                binding.animalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // At most five names, matched by position; unlike cases 1 and 3, this case leaves
                // the category row's scroll position as it is.
                String[] reptiles = getResources().getStringArray(R.array.reptiles);
                String[] reptilesUrls = new String[]{"https://en.wikipedia.org/wiki/Chameleon", "https://en.wikipedia.org/wiki/Crocodile", "https://en.wikipedia.org/wiki/Dinosaur", "https://en.wikipedia.org/wiki/Snake", "https://en.wikipedia.org/wiki/Turtle"};
                int[] reptilesimgArray = new int[]{R.drawable.chameleon, R.drawable.crocodile, R.drawable.dinasour, R.drawable.snake, R.drawable.turtle};
                int[] reptilescolors = new int[]{R.color.chameleon, R.color.crocodile, R.color.dinosaur, R.color.snake, R.color.tortoise};
                String[] reptilesPro = new String[]{"chameleon", "crocodile", "dinasour", "snake", "tortoise"};

                index = START_POSITION;
                for (String str : reptiles) {
                    AnimalDetailModal animalItem = new AnimalDetailModal(reptilesimgArray[index], reptilescolors[index],
                            str, reptilesUrls[index], reptilesPro[index]);
                    animals.add(animalItem);
                    index++;
                }
                animalAdapter = new AnimalDetail(this, animals);
                binding.animalList.setAdapter(animalAdapter);
                return;

            default:
                return;
        }
        // Reached only from cases 0 and 2; the other cases return before this.
        binding.animalList.setAdapter(animalAdapter);
    }


    /**
     * Turns flings on the activity into drawer navigation.
     */
    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        SwipeGestureListener() {
        }

        // A mostly horizontal, fast swipe to the right opens the drawer screen
        @Override
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            if (!(motionEvent == null || motionEvent2 == null)) {
                // Displacement from the down event to the current event, in pixels. Example: x
                // 150, y 40 and velocity f 300 pass every test, while x -150 with the same values
                // fails the direction test.
                float x = motionEvent2.getX() - motionEvent.getX();
                float y = motionEvent2.getY() - motionEvent.getY();
                // Distance and horizontal velocity must each exceed 100, in pixels and pixels per
                // second; the vertical velocity f2 is not checked.
                if (Math.abs(x) > Math.abs(y) && Math.abs(x) > 100.0f && Math.abs(f) > 100.0f && x > 0.0f) {
                    openDrawerActivity();
                }
            }
            // Returns true even when no swipe matched, so every fling the detector sees counts as
            // consumed.
            return true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches go to the detector first; when it reports the event as handled, the default
        // handling is skipped.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Opens DrawerActivity with a slide-in from the right, then hides the keyboard and resets the
     * search field on this screen so it is closed when the user comes back.
     */
    public final void openDrawerActivity() {
        startActivity(new Intent(this, DrawerActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // The keyboard counts as open only if the input method is accepting text and the focused
        // view is an EditText.
        boolean keyboardOpen = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).isAcceptingText() && getCurrentFocus() != null && (getCurrentFocus() instanceof EditText);
        if (keyboardOpen) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Focus is checked again because hiding needs the focused view's window token.
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        // A visible search field is closed and
        // cleared so the title shows on return.
        if (binding.searchEdit.getVisibility() == View.VISIBLE) {
            binding.searchEdit.setVisibility(View.GONE);
            binding.appName.setVisibility(View.VISIBLE);
            binding.searchEdit.setText("");
        }
    }

    /**
     * Downloads the animal JSON with credentials read from string resources and caches the raw
     * result. Nothing here waits for the result; only the callbacks below act on it.
     */
    public final void fetchRemoteData() {
        final String username = getString(R.string.SERVER_USER_NAME);
        final String password = getString(R.string.SERVER_PASSWORD);
        // A JVM system property named animal.data.url overrides the built-in default address.
        String url = System.getProperty("animal.data.url", "https://data.example/animalRingtone/data.json");

        new JsonDataFetcher(username, password, new JsonDataFetcher.DataFetchCallback() {
            @Override
            public void onDataFetched(String jsonData) {
                // The raw JSON string is stored under the key jsondata in a private preferences
                // file, and only then is the availability flag set, so onCreate stops fetching.
                SharedPreferences sharedPreferences = getSharedPreferences("your_preference_name", MODE_PRIVATE);
                sharedPreferences.edit().putString("jsondata", jsonData).apply();
                sharePrefs.setApiDataAvailable(true);
            }

            @Override
            public void onError(Exception e) {
            }
        }).execute(url);
    }


}
