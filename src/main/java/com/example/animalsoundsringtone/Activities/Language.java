/*
 * Lets the user choose an app language from a list that pairs each entry of R.array.languageArray
 * with the flag and code at the same position. On creation, it checks that all required views are
 * present, builds the list, and marks the position stored in SharePrefs as selected. Taps reported
 * by LanguageAdapter update selectedPosition, and the Next card, back arrow and system back are
 * handled by listeners that receive this activity.
 */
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

import com.example.animalsoundsringtone.Adapters.LanguageAdapter;
import com.example.animalsoundsringtone.BaseActivity;
import com.example.animalsoundsringtone.Interfaces.LanguageInterface;
import com.example.animalsoundsringtone.Modal.LanguageModel;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import listeners.LanguageBackClickListener;
import listeners.LanguageBackPressHandler;
import listeners.NextClickListener;

import androidx.viewbinding.ViewBindings;

import bindings.ActivityLanguageBinding;

import java.util.ArrayList;

/**
 * Language picker. Every string in R.array.languageArray becomes a LanguageModel with a flag and
 * code taken from the same position.
 */
public class Language extends BaseActivity implements LanguageInterface {
    /**
     * Filled in the same order as R.array.languageArray, so a list index is also an index into
     * flags and languageCodes.
     */
    public ArrayList<LanguageModel> languages;
    public ActivityLanguageBinding binding;
    public SharePrefs sharePrefs;
    public int selectedPosition;
    public ProgressDialog progressDialog;
    /**
     * Comes from the isFromSplash intent extra, defaulting to false when the extra is absent.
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
        // id is reassigned before each lookup, so the exception thrown at the end names the first
        // view that is missing.
        if (ViewBindings.findChildViewById(view, R.id.adLayout) != null) {
            id = R.id.adTextArea;
            if (ViewBindings.findChildViewById(view, R.id.adTextArea) != null) {
                id = R.id.animalTextActionBar;
                if (ViewBindings.findChildViewById(view, R.id.animalTextActionBar) != null) {
                    id = R.id.backArrow;
                    TextView backArrow = ViewBindings.findChildViewById(view, R.id.backArrow);
                    if (backArrow != null) {
                        id = R.id.bottomLayout;
                        RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, R.id.bottomLayout);
                        if (bottomLayout != null) {
                            id = R.id.cvNext;
                            CardView cvNext = ViewBindings.findChildViewById(view, R.id.cvNext);
                            if (cvNext != null) {
                                id = R.id.languageRecyclerview;
                                RecyclerView languageRecyclerview = ViewBindings.findChildViewById(view, R.id.languageRecyclerview);
                                if (languageRecyclerview != null) {
                                    id = R.id.nativeAdArea;
                                    FrameLayout nativeAdArea = ViewBindings.findChildViewById(view, R.id.nativeAdArea);
                                    if (nativeAdArea != null) {
                                        id = R.id.relativeLayout2;
                                        if (ViewBindings.findChildViewById(view, R.id.relativeLayout2) != null) {
                                            id = R.id.tvNext;
                                            if (ViewBindings.findChildViewById(view, R.id.tvNext) != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // Only the views the binding keeps are passed in;
                                                // the others are just checked for presence.
                                                binding = new ActivityLanguageBinding(root, backArrow, bottomLayout, cvNext, languageRecyclerview, nativeAdArea);
                                                this.setContentView(root);

                                                languages = new ArrayList<>();
                                                sharePrefs = SharePrefs.init(this);
                                                openedFromSplash = getIntent().getBooleanExtra("isFromSplash", false);
                                                // The bottom layout starts hidden, and nothing in
                                                // this class shows it again.
                                                binding.bottomLayout.setVisibility(View.GONE);

                                                // flags and languageCodes are parallel arrays of ten
                                                // entries each. The string array must have at most
                                                // ten items, or flags[index] goes out of range.
                                                int[] flags = new int[]{
                                                        R.drawable.english,R.drawable.chinese, R.drawable.arabic, R.drawable.french,
                                                        R.drawable.hindi, R.drawable.japan, R.drawable.dutch, R.drawable.portuguese,
                                                        R.drawable.spain, R.drawable.turkey
                                                };
                                                String[] languageCodes = new String[]{
                                                        "en", "zh", "ar", "fr", "hi", "ja", "nl", "pt", "es", "tr"
                                                };
                                                int index = 0;
                                                for (String language : getResources().getStringArray(R.array.languageArray)) {
                                                    languages.add(new LanguageModel(flags[index], language, languageCodes[index], false));
                                                    index++;
                                                }
                                                // The stored value is used as a list position: a
                                                // stored 3 marks the fourth row, which pairs
                                                // R.drawable.french with "fr". It must be less than
                                                // the number of languages, or get throws.
                                                languages.get(sharePrefs.getLanguageCode()).setSelected(true);
                                                // Next without a tap keeps the stored language.
                                                selectedPosition = sharePrefs.getLanguageCode();
                                                binding.languageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                                                LanguageAdapter languageAdapter = new LanguageAdapter(languages, this, this);
                                                binding.languageRecyclerview.setAdapter(languageAdapter);
                                                binding.backArrow.setOnClickListener(new LanguageBackClickListener(Language.this));
                                                binding.cvNext.setOnClickListener(new NextClickListener(Language.this));
                                                getOnBackPressedDispatcher().addCallback(this, new LanguageBackPressHandler(Language.this));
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void OnClickItemLanguage(int position, String language) {
        selectedPosition = position;
    }
}
