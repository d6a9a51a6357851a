/*
 * Runs the splash screen: it applies the saved language, starts a loading-text updater, requests
 * ad consent and, when ads can already be requested, starts the Mobile Ads SDK once.
 * initRemoteConfig loads in-app defaults from an XML resource, then fetches and activates remote
 * values. Success goes to ConfigCompleteListener and failure goes straight to navigateNext. The
 * public fields (remoteConfig, admobs, handler and the flags) are shared with helpers built with
 * this activity. One of these is AdConfigSaver, which reads remoteConfig and starts the splash
 * interstitial through admobs.
 */
package com.example.animalsoundsringtone.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.animalsoundsringtone.Language;
import com.example.animalsoundsringtone.ads.Admobs;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import listeners.AdsInitListener;
import listeners.ConfigCompleteListener;
import listeners.ConsentFailureListener;
import listeners.ConsentSuccessListener;
import listeners.LoadingTextUpdater;
import listeners.SplashBackPressCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends AppCompatActivity {

    /**
     * Cleared in onDestroy, so it is true only while this activity has not been destroyed.
     */
    public boolean active = true;
    public Admobs admobs;
    public TextView loadingText;
    public Handler handler;
    public SharePrefs prefsHelper;
    public ConsentInformation consentInfo;
    /**
     * getAndSet below flips this once, so this path calls MobileAds.initialize at most one time
     * even if it is reached again.
     */
    public AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Set by navigateNext together with canNavigate; once either blocks, later calls to
     * navigateNext return at once.
     */
    public Boolean navigated = false; // Initialize to false
    public Boolean canNavigate = true;
    /**
     * Null until initRemoteConfig runs, so anything reading remoteConfig, such as AdConfigSaver,
     * depends on that call first.
     */
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        PreferenceManager.getDefaultSharedPreferences(this);
        prefsHelper = SharePrefs.init(this);
        loadingText = findViewById(R.id.tvLoading);
        Locale locale;
        // A stored code such as "fr" becomes new Locale("fr"); with no stored code the device
        // default locale is kept.
        String lang = prefsHelper.getLanguageSpCode();
        if (lang != null) {
            locale = new Locale(lang);
        } else {
            locale = Locale.getDefault();
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        // Pushes the chosen locale into this activity's resources, so strings looked up from here
        // on use that language.
        getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        admobs = new Admobs(this);
        handler = new Handler();
        // Runs the updater on the main thread on a later loop pass; onDestroy removes anything
        // still queued on this handler.
        handler.post(new LoadingTextUpdater(this, loadingText));

        // User consent request
        ConsentRequestParameters adRequest = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        ConsentSuccessListener successListener = new ConsentSuccessListener(this);
        ConsentFailureListener failureListener = new ConsentFailureListener(this);
        // The consent request answers asynchronously, so the success or failure listener fires
        // later and not inside onCreate.
        consentInfo.requestConsentInfoUpdate(this, adRequest, successListener, failureListener);

        // At this point canRequestAds reflects consent stored from earlier sessions, because the
        // update requested just above has not answered yet.
        if (consentInfo.canRequestAds()) {
            if (!adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this, new AdsInitListener(this));
            }
        }

        getOnBackPressedDispatcher().addCallback(this, new SplashBackPressCallback());
    }

    @Override
    public final void onDestroy() {
        // Clearing the handler stops queued loading-text work from running against a destroyed
        // activity.
        active = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // Clear all pending callbacks and messages
        }
        super.onDestroy();
    }

    /**
     * Must run before anything reads remoteConfig; it also subscribes to push messages as a side
     * step.
     */
    public final void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // An interval of 0 lets every fetch go to the server instead of being served from the
        // cache.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(settings);

        // Read key/value entries from the XML defaults
        Context context = this;
        // Holds the key/value pairs parsed from R.xml.remote_config_defaults; all values are
        // stored as strings.
        HashMap<String, Object> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Walks the XML as a small state machine; for example,
                // <entry><key>A</key><value>B</value></entry> sets key to A, then value to B, and
                // the closing entry tag puts A to B and resets both.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tag at every end tag means text that falls between elements is
                        // not taken as a key or a value.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        if (tag.equals("key")) {
                            key = xml.getText();
                        } else if (tag.equals("value")) {
                            value = xml.getText();
                        } else {
                            // Text under any tag other than key or value is logged and ignored.
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error, the entries collected before the error are still passed to
            // setDefaultsAsync below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // These defaults answer any key that has no activated remote value.
        remoteConfig.setDefaultsAsync(defaults);

        // A fetch with an interval of 0 that then activates the values; the success listener
        // continues the splash flow. On failure the stored ad ids stay and the splash moves on.
        remoteConfig.fetch(0L)
                .onSuccessTask(fetched -> remoteConfig.activate())
                .addOnSuccessListener(new ConfigCompleteListener(this))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception exception) {
                        navigateNext();
                    }
                });

        // Subscribe to the topic named after the package
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The topic name is the app's package name.
        String packageName = getPackageName();
        messaging.subscribeToTopic(packageName);
    }

    /**
     * The first-run flag picks the Language screen, with isFromSplash set, or else MainActivity.
     * finish() drops the splash from the back stack. canNavigate and navigated then block any
     * later call.
     */
    public final void navigateNext() {
        if (!canNavigate || navigated) return;
        Intent intent;
        if (prefsHelper.getAppFirstRunBoo()) {
            intent = new Intent(this, Language.class);
            intent.putExtra("isFromSplash", true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
        canNavigate = false;
        SharePrefs.init(SplashActivity.this);
        // Shown after the next activity has been started and the splash finished.
        admobs.Show_InterstitialAd();
        navigated = true;
    }

}
