/*
 * Commits the picked language along one of two paths chosen by the first-run flag. On the first
 * run the locale is applied, the flag is cleared and MainActivity opens at once. Later runs show a
 * non-cancelable progress dialog for a two-second main-thread delay. Then the locale is applied,
 * and the ad switches decide whether an interstitial load gates opening MainActivity. openMain
 * dismisses any progress dialog stored on the activity.
 */
package listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.animalsoundsringtone.Activities.Language;
import com.example.animalsoundsringtone.Activities.MainActivity;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import java.util.Locale;

/**
 * Next on the language screen: stores the picked index and code and applies the locale, then opens
 * MainActivity; on the first run at once, later after the "Applying Language" delay and an
 * interstitial when ads are on.
 */
public final class NextClickListener implements View.OnClickListener {
    public final Language activity;

    public NextClickListener(Language activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Disabled at once so repeated taps cannot open MainActivity twice.
        view.setEnabled(false);
        SharePrefs prefs = activity.sharePrefs;
        if (prefs.getAppFirstRunBoo()) {
            applyLanguage(prefs);
            // Cleared only after applying, so every later Next takes the delayed path.
            prefs.setAppFirstRunBoo(false);
            openMain();
            return;
        }
        // Stored on the activity so openMain can dismiss it whichever branch ends the flow.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Applying Language");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            applyLanguage(prefs);
            // An ad is tried only when both getShowAds and getAdControl are true. If either is
            // false, MainActivity opens directly.
            if (!prefs.getShowAds() || !prefs.getAdControl()) {
                openMain();
                return;
            }
            InterstitialAd.load(activity, activity.getString(R.string.as_interstitial_id), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // MainActivity is started and this screen finished before show is
                            // called with this activity.
                            openMain();
                            interstitialAd.show(activity);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load still opens MainActivity, so the progress dialog does
                            // not stay up.
                            openMain();
                        }
                    });
        }, 2000);
    }

    private void applyLanguage(SharePrefs prefs) {
        // selectedPosition indexes the languages list. Both it and the item's code are stored, one
        // as the language index and one as the code.
        String code = activity.languages.get(activity.selectedPosition).getSpecifies();
        prefs.setLanguageCode(activity.selectedPosition);
        prefs.setLanguageSpCode(code);
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        // Applied before openMain, so MainActivity, created afterwards, sees the new locale
        // configuration.
        activity.getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
    }

    private void openMain() {
        // On the first-run path no dialog was created here, so it can be null.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
