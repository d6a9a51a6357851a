package com.example.animalsoundsringtone.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import listeners.LanguageBackClickListener;
import listeners.LanguageBackPressHandler;
import listeners.NextClickListener;

import base.BaseActivity;

import adapters.LanguageAdapter;

import callbacks.LanguageSelectionListener;

import models.LanguageItem;

import prefs.PreferenceStore;

import views.ViewFinder;

import bindings.ActivityLanguageBinding;

import java.util.ArrayList;

/**
 * Language picker. Every string in R.array.languageArray becomes a LanguageItem with a flag and
 * code taken from the same position.
 */
public class Language extends BaseActivity implements LanguageSelectionListener {
    public ArrayList<LanguageItem> languages;
    public ActivityLanguageBinding binding;
    public PreferenceStore preferenceStore;
    public int selectedPosition;
    public ProgressDialog progressDialog;
    /**
     * Read from the "isFromSplash" extra in onCreate and false when that extra is absent.
     */
    public Boolean openedFromSplash = false;

    public Language() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // Every required view must be present before the binding is created.
        int id = R.id.adLayout;
        if (ViewFinder.find(view, R.id.adLayout) != null) {
            id = R.id.adTextArea;
            if (ViewFinder.find(view, R.id.adTextArea) != null) {
                id = R.id.animalTextActionBar;
                if (ViewFinder.find(view, R.id.animalTextActionBar) != null) {
                    id = R.id.backArrow;
                    TextView backArrow = (TextView) ViewFinder.find(view, R.id.backArrow);
                    if (backArrow != null) {
                        id = R.id.bottomLayout;
                        RelativeLayout bottomLayout = (RelativeLayout) ViewFinder.find(view, R.id.bottomLayout);
                        if (bottomLayout != null) {
                            id = R.id.cvNext;
                            CardView cvNext = (CardView) ViewFinder.find(view, R.id.cvNext);
                            if (cvNext != null) {
                                id = R.id.languageRecyclerview;
                                RecyclerView languageRecyclerview = (RecyclerView) ViewFinder.find(view, R.id.languageRecyclerview);
                                if (languageRecyclerview != null) {
                                    id = R.id.nativeAdArea;
                                    FrameLayout nativeAdArea = (FrameLayout) ViewFinder.find(view, R.id.nativeAdArea);
                                    if (nativeAdArea != null) {
                                        id = R.id.relativeLayout2;
                                        if (ViewFinder.find(view, R.id.relativeLayout2) != null) {
                                            id = R.id.tvNext;
                                            if (ViewFinder.find(view, R.id.tvNext) != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new ActivityLanguageBinding(root, backArrow, bottomLayout, cvNext, languageRecyclerview, nativeAdArea);
                                                this.setContentView(root);

                                                languages = new ArrayList<>();
                                                preferenceStore = new PreferenceStore();
                                                openedFromSplash = getIntent().getBooleanExtra("isFromSplash", false);
                                                // The bottom layout starts hidden. Other code
                                                // decides when it reappears.
                                                binding.bottomLayout.setVisibility(View.GONE);

                                                // flags, languageCodes and R.array.languageArray are
                                                // matched by index. Adding a language means adding
                                                // an entry at the same position in all three.
                                                int[] flags = new int[]{
                                                        R.drawable.english,R.drawable.chinese, R.drawable.arabic, R.drawable.french,
                                                        R.drawable.hindi, R.drawable.japan, R.drawable.dutch, R.drawable.portuguese,
                                                        R.drawable.spain, R.drawable.turkey
                                                };
                                                String[] languageCodes = new String[]{
                                                        "en", "zh", "ar", "fr", "kn", "ja", "fy", "pt", "es", "tr"
                                                };
                                                int index = 0;
                                                // An ArrayIndexOutOfBoundsException is thrown if the
                                                // string array holds more entries than flags or
                                                // languageCodes.
                                                for (String language : getResources().getStringArray(R.array.languageArray)) {
                                                    languages.add(new LanguageItem(language, flags[index], languageCodes[index]));
                                                    index++;
                                                }
                                                // The stored "Language_code" is used as a list
                                                // index, defaulting to 0 (the first item). A stored
                                                // value outside the list size throws
                                                // IndexOutOfBoundsException.
                                                languages.get(PreferenceStore.preferences.getInt("Language_code", 0)).selected = true;
                                                binding.languageRecyclerview.setLayoutManager(new LinearLayoutManager(1));
                                                LanguageAdapter languageAdapter = new LanguageAdapter(languages, this, this);
                                                binding.languageRecyclerview.setAdapter(languageAdapter);
                                                binding.backArrow.setOnClickListener(new LanguageBackClickListener(Language.this));
                                                binding.cvNext.setOnClickListener(new NextClickListener(Language.this));
                                                // Back presses go through the dispatcher callback as
                                                // well as the arrow listener.
                                                getBackDispatcher().addCallback(this, new LanguageBackPressHandler(Language.this));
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
        // Reached only when one of the required views above is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
