/*
 * Runs the startup screen, which applies the saved language, gathers ad consent through the User
 * Messaging Platform, sets up the Mobile Ads SDK and then fetches Firebase Remote Config. Control
 * runs from onCreate to requestForm, then to initializeMobileAdsSdk or straight to
 * remoteConfiguration, depending on whether ads may be requested. A successful fetch copies the ad
 * unit ids and the ad control flag into SharePrefs and preloads an interstitial; a failed fetch
 * calls navigateNext directly. navigateNext opens the Language screen on first run and
 * MainActivity otherwise, with two flags stopping a repeat.
 */
package com.example.animalsoundsringtone;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.animalsoundsringtone.Activities.MainActivity;
import com.example.animalsoundsringtone.ads.Admobs;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {

    Handler handlerConfiguration;
    Admobs admobs;
    SharePrefs sharePrefs;
    /**
     * Starts true and is cleared once navigateNext opens a screen; the fetch-failure callback
     * checks it before navigating.
     */
    Boolean navigationPending = true;
    /**
     * Set only after a screen has been started, so a later call to navigateNext does nothing.
     */
    Boolean isActivityStarted = false;
    FirebaseRemoteConfig firebaseRemoteConfig;

    private ConsentInformation consentInformation;
    /**
     * initializeMobileAdsSdk can be reached twice, once from the end of requestForm and once from
     * the consent form callback, and this flag lets only the first call through.
     */
    private AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferenceManager.getDefaultSharedPreferences(this);

        sharePrefs = SharePrefs.init(this);
        // A null code falls back to the device locale; a stored "fr", for example, becomes new
        // Locale("fr").
        String languageCode = sharePrefs.getLanguageSpCode();
        Locale locale;

        if (languageCode != null) {
            locale = new Locale(languageCode);
        } else {
            locale = Locale.getDefault();
        }

        // The locale is applied before setContentView so the splash layout's strings resolve in
        // the chosen language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_splash);

        // Created before consent is requested because remoteConfiguration later calls
        // loadAdmobInterstitial on it and navigateNext shows its interstitial.
        admobs = new Admobs(this);

        requestForm();
    }
    private void requestForm() {
        // Marks the user as not under the age of consent for this consent request.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.

                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(SplashActivity.this, formError -> {
                            // A form error is only logged; the flow still goes on to the
                            // canRequestAds check so startup is not blocked.
                            if (formError != null) {
                                // Consent gathering failed.
                                Log.w("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                            }

                            // Consent has been gathered.
                            if (consentInformation.canRequestAds()) {
                                initializeMobileAdsSdk();
                            } else {
                                // Without ads, remote config still stores the ad ids and moves on.
                                remoteConfiguration();
                            }
                        });

                    }
                },
                formError -> {
                    // Consent gathering failed.
                    Log.w("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                    // When the consent info update fails, the Remote Config fetch and navigation
                    // still go ahead.
                    remoteConfiguration();
                });


        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }

    }
    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so the second caller sees true and returns, and
        // remoteConfiguration runs once through this path.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Remote Config starts only after SDK initialization completes, so the
                // interstitial load that follows a fetch runs on an initialized SDK.
                remoteConfiguration();
            }
        });
    }
    public void navigateNext() {
        // navigationPending and isActivityStarted keep the next screen from opening twice if
        // called more than once.
        if (navigationPending && !isActivityStarted) {
            // A true first-run flag sends the user to language selection; otherwise they go
            // straight to the main screen.
            if (sharePrefs.getAppFirstRunBoo()) {
                startActivity(new Intent(SplashActivity.this, Language.class));
                finish();
                navigationPending = false;
                // The interstitial is shown only when both stored flags, getShowAds and
                // getAdControl, are true.
                if (SharePrefs.init(SplashActivity.this).getShowAds() && SharePrefs.init(SplashActivity.this).getAdControl()) {
                    admobs.Show_InterstitialAd();
                }
                isActivityStarted = true;
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
                navigationPending = false;
                if (SharePrefs.init(SplashActivity.this).getShowAds() && SharePrefs.init(SplashActivity.this).getAdControl()) {
                    admobs.Show_InterstitialAd();
                }
                isActivityStarted = true;
            }
        }
    }

    private void remoteConfiguration() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum interval, also passed to fetch, means each launch asks the server instead
        // of reusing cached values.
        long cacheExpiry = 0;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiry)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults supply what getString and getBoolean return for any key the fetch does
        // not provide.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Only the success path stores ad ids and loads the interstitial; on a failed fetch the
        // stored ids stay as they were and the next screen opens at once.
        firebaseRemoteConfig.fetch(cacheExpiry)
                .addOnSuccessListener(task -> {
                    // activate runs asynchronously, and the values are read 3000 ms later in the
                    // posted Runnable rather than here.
                    firebaseRemoteConfig.activate();

                    // Store the fetched ad ids and ad control flag, then preload the interstitial
                    handlerConfiguration = new Handler(Looper.getMainLooper());
                    // The Runnable runs on the main looper after 3000 ms. It writes all the ad ids
                    // and the control flag before starting the interstitial load.
                    handlerConfiguration.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            SharePrefs.init(SplashActivity.this).setInterstitialAdIds(firebaseRemoteConfig.getString("AS_KEY_INTERSTITIAL_IDS"));
                            SharePrefs.init(SplashActivity.this).setSplashInterstitialAdIds(firebaseRemoteConfig.getString("AS_KEY_INTERSTITIAL_SPLASH_IDS"));
                            SharePrefs.init(SplashActivity.this).setNativeExitAdIds(firebaseRemoteConfig.getString("AS_KEY_NATIVE_EXIT_IDS"));
                            SharePrefs.init(SplashActivity.this).setCollapsibleAdIds(firebaseRemoteConfig.getString("AS_KEY_COLLAPSIBLE_IDS"));
                            SharePrefs.init(SplashActivity.this).setOpenAdIds(firebaseRemoteConfig.getString("AS_KEY_APPOPEN_IDS"));
                            // When the key is missing from both remote values and defaults,
                            // getBoolean gives false, which stops interstitials in navigateNext.
                            SharePrefs.init(SplashActivity.this).setAdsControls(firebaseRemoteConfig.getBoolean("AS_AD_CONTROL"));

                            admobs.loadAdmobInterstitial(true);
                        }
                    }, 3000);
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Skips navigation if a screen has already been opened.
                        if (navigationPending) {
                            navigateNext();
                        }
                    }
                });

        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // Subscribes the device to a messaging topic named after the package, such as
        // "com.example.animalsoundsringtone". The call sits outside the listeners, so it runs
        // whether or not the fetch succeeds.
        firebaseMessaging.subscribeToTopic(getPackageName());
    }
}
