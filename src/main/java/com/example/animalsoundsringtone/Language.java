/*
 * Shows a language list with flags, marks the stored choice, and records taps through the
 * adapter's LanguageInterface callback. Next stores the chosen index and code, sets the default
 * Locale and resource configuration, and then opens MainActivity. On first run the choice is
 * applied at once. Otherwise a progress dialog is shown, the choice is applied after two seconds,
 * and Show_InterstitialAd may load an ad before navigating. The native ad is loaded only on first
 * run.
 */
package com.example.animalsoundsringtone;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.animalsoundsringtone.Activities.MainActivity;
import com.example.animalsoundsringtone.Adapters.LanguageAdapter;
import com.example.animalsoundsringtone.Interfaces.LanguageInterface;
import com.example.animalsoundsringtone.Modal.LanguageModel;
import com.example.animalsoundsringtone.ads.Admobs;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.example.animalsoundsringtone.databinding.ActivityLanguageBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Locale;

public class Language extends AppCompatActivity implements LanguageInterface {
    ActivityLanguageBinding binding;
    Context context;
    ArrayList<LanguageModel> languageArrayList;
    LanguageAdapter languageAdapter;

    SharePrefs sharePrefs;

    int languageCode1;
    String LanguageSpCode1;
    ProgressDialog progressDialog;
    Admobs admobs;
    FrameLayout adFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        languageArrayList=new ArrayList<>();
        context=Language.this;
        sharePrefs=new SharePrefs();

        // The first-run flag decides whether the native ad is loaded or the bottom ad area is
        // hidden.
        if (sharePrefs.getAppFirstRunBoo()) {
            Show_NativeAd();
        } else {
            binding.bottomLayout.setVisibility(View.GONE);

        }

        languageFunction();
        backArrow();
        nextClick();
    }

    private void nextClick() {
        binding.nextText.setOnClickListener(view -> {
            // Disabling Next means a second tap can't schedule another apply and navigation before
            // the activity finishes.
            binding.nextText.setEnabled(false);
            if (sharePrefs.getAppFirstRunBoo()) {
                sharePrefs.setLanguageCode(languageCode1);
                // languageCode1 is a list index that starts at the saved language, so with no tap
                // that language is applied again.
                sharePrefs.setLanguageSpCode(languageArrayList.get(languageCode1).getSpecifies());
                Locale locale = new Locale(languageArrayList.get(languageCode1).getSpecifies());
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                // Resources loaded after this line resolve against the chosen locale. For example,
                // tapping position 3 gives sp_code "fr" and Locale("fr").
                getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                // Clearing the flag sends later visits through the delayed branch with the
                // progress dialog and interstitial.
                sharePrefs.setAppFirstRunBoo(false);
                Intent intent = new Intent(Language.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {

                progressDialog = new ProgressDialog(Language.this);
                progressDialog.setMessage("Applying Language");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                // The runnable runs on the looper of the click thread after 2000 ms, while the
                // non-cancelable dialog blocks input.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sharePrefs.setLanguageCode(languageCode1);
                        sharePrefs.setLanguageSpCode(languageArrayList.get(languageCode1).getSpecifies());
                        Locale locale = new Locale(languageArrayList.get(languageCode1).getSpecifies());
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.setLocale(locale);
                        getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                        if (sharePrefs.getAppFirstRunBoo()) {
                            sharePrefs.setAppFirstRunBoo(false);
                            Intent intent = new Intent(Language.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Show_InterstitialAd();
                        }
                    }
                }, 2000);
            }
        });
    }

    private void Show_NativeAd() {
        admobs = new Admobs(this);
        admobs.loadNativeLargeAdmob(this, binding.nativeAdArea, binding.adTextArea, R.layout.native_ad_336_280);
    }

    /**
     * Precondition: progressDialog must already exist, because every path dismisses it. Only the
     * delayed Next branch creates it before calling this. An interstitial is loaded only when both
     * showAds and adControl are true. Every outcome (loaded, failed, or skipped) ends by starting
     * MainActivity and finishing.
     */
    public void Show_InterstitialAd() {
        if (SharePrefs.init(Language.this).getShowAds()){
            if (SharePrefs.init(Language.this).getAdControl()){
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(Language.this,getString(R.string.as_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        progressDialog.dismiss();
                        Intent intent = new Intent(Language.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        // The ad is shown on this activity after MainActivity has been started and
                        // finish has been called.
                        interstitialAd.show(Language.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        progressDialog.dismiss();
                        Intent intent = new Intent(Language.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }else {
                progressDialog.dismiss();
                Intent intent = new Intent(Language.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }else {
            progressDialog.dismiss();
            Intent intent = new Intent(Language.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Back leaves without saving the highlighted choice, so the stored language stays as it was.
     */
    private void backArrow() {
        binding.backArrow.setOnClickListener(view -> {
            Intent intent=new Intent(Language.this,MainActivity.class);
            startActivity(intent);
            finish();
        });
    }

    /**
     * The list is built by position. Each name in the languageArray resource takes flags[j] and
     * sp_code[j] with the same index, so the resource must list names in the same order and have
     * no more entries than the ten-entry arrays.
     */
    private void languageFunction() {
        int[] flags = {
                R.drawable.english,
                R.drawable.chinese,
                R.drawable.arabic,
                R.drawable.french,
                R.drawable.hindi,
                R.drawable.japan,
                R.drawable.dutch,
                R.drawable.portuguese,
                R.drawable.spanish,
                R.drawable.turkey,
        };

        String[] sp_code = {"en", "zh", "ar", "fr", "hi", "ja", "nl", "pt", "es", "tr"};
        String[] languageName=getResources().getStringArray(R.array.languageArray);
        int j = 0;
        for (String s : languageName) {
            languageArrayList.add(new LanguageModel(flags[j], s, sp_code[j],false));
            j++;
        }
        // The stored language code is used as a list index, so it must be within the list size.
        languageArrayList.get(sharePrefs.getLanguageCode()).setSelected(true);
        // Next without a tap keeps the stored language.
        languageCode1 = sharePrefs.getLanguageCode();
        binding.languageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        languageAdapter=new LanguageAdapter(languageArrayList,context,this);
        binding.languageRecyclerview.setAdapter(languageAdapter);

    }

    /**
     * Next reads the locale code from languageArrayList at this position, so only the position
     * decides what is applied.
     */
    @Override
    public void OnClickItemLanguage(int position, String language) {
        languageCode1=position;
        LanguageSpCode1=language;
    }

    /**
     * System back also goes to MainActivity instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Language.this,MainActivity.class));
        finish();
    }

}
