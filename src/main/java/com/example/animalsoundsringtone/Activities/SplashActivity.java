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

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import f4.AdsInitListener;
import f4.ConfigCompleteListener;
import f4.ConsentFailureListener;
import f4.ConsentSuccessListener;
import f4.LoadingTextUpdater;
import f4.SplashBackPressCallback;
import f4.TopicSubscriber;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import k4.BannerAdLoader;
import k4.PreferenceStore;

import l8.e_2;

import n6.a5_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ra.h_2;

import t6.c1_2;
import t6.g1_2;
import t6.i1_2;

/**
 * Splash screen that applies the saved language, runs the consent request, starts the ads SDK once
 * consent allows it, and routes to the language picker or the main screen exactly once.
 */
public class SplashActivity extends g.d_2 {
    public static final int DEFAULT_STATE = 0;

    public boolean active = true;
    public BannerAdLoader adManager;
    public TextView loadingText;
    public Handler handler;
    public PreferenceStore prefsHelper;
    public c1_2 consentInfo;
    public AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public Boolean navigated = false; // Initialize to false
    public Boolean canNavigate = true;
    public ra.c_2 remoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        PreferenceManager.getDefaultSharedPreferences(this);
        prefsHelper = PreferenceStore.getInstance(this);
        loadingText = findViewById(R.id.tvLoading);
        Locale locale;
        // A stored language code overrides the device locale. With null, the device default is
        // kept, and it is re-applied all the same.
        String lang = prefsHelper.getSpecifcEditor();
        if (lang != null) {
            locale = new Locale(lang);
        } else {
            locale = Locale.getDefault();
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        // The locale is applied before any text is loaded, so the loading text and later screens
        // resolve strings in that language.
        getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        adManager = new BannerAdLoader(this);
        handler = new Handler();
        handler.post(new LoadingTextUpdater(this, loadingText));

        // User consent request
        e_2.a builder = new e_2.a();
        builder.a = false;
        e_2 adRequest = new e_2(builder);
        consentInfo = t6.a.a(this).b();
        ConsentSuccessListener successListener = new ConsentSuccessListener(this);
        ConsentFailureListener failureListener = new ConsentFailureListener(this);
        // The flag is written under the same lock object that consentInfo itself uses, so readers
        // on other threads see a consistent value.
        synchronized (consentInfo.c) {
            consentInfo.d = true;
        }
        i1_2 consentLoader = consentInfo.b;
        // The consent request runs on the loader's executor, so the success or failure listener
        // fires later and not inside onCreate.
        consentLoader.c.execute(new g1_2(consentLoader, this, adRequest, successListener, failureListener));

        // This check uses whatever consent state is already stored, so a returning user gets ads
        // started without waiting for the request above.
        if (consentInfo.a()) {
            // getAndSet makes the ads SDK start at most once, even when the consent callbacks also
            // try to start it.
            if (!adsInitialized.getAndSet(true)) {
                MobileAds.a(this, new AdsInitListener(this));
            }
        }

        a().a(this, new SplashBackPressCallback());
    }

    @Override
    public final void onDestroy() {
        active = false;
        if (handler != null) {
            // Clearing every pending post stops the loading-text updater from touching a destroyed
            // view.
            handler.removeCallbacksAndMessages(null); // Clear all pending callbacks and messages
        }
        super.onDestroy();
    }

    public final void initRemoteConfig() {
        remoteConfig = n8.e_2.c().b(ra.l_2.class).a("firebase");

        h_2.a settingsBuilder = new h_2.a();
        // A minimum fetch interval of 0 makes every launch fetch fresh values instead of reusing
        // cached ones.
        settingsBuilder.a(0L);
        h_2 settings = new h_2(settingsBuilder);
        ra.c_2 settingsTarget = remoteConfig;
        Executor settingsExecutor = settingsTarget.c;
        e7.l_2.c(new ra.a(settingsTarget, settings), settingsExecutor);

        // Read key/value entries from the XML defaults
        ra.c_2 defaultsTarget = remoteConfig;
        Context context = defaultsTarget.a;
        HashMap<String, String> defaults = new HashMap<>();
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
                // Text is kept only while inside a start tag. Each closing tag resets the tag, so
                // whitespace between elements is ignored.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry is stored only when both key and value were seen; key and
                            // value are reset after every entry so one entry cannot leak into the
                            // next.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        if (tag.equals("key")) {
                            key = xml.getText();
                        } else if (tag.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        sa.d_2 defaultsContainer = null;
        try {
            Date fetchTime = sa.d_2.f;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            JSONObject configs = new JSONObject(defaults);
            defaultsContainer = new sa.d_2(configs, fetchTime, emptyArray, emptyObject);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            e7.l_2.e(null);
        }
        // The defaults are written only when the JSON container was built; a JSONException skips
        // this step.
        if (defaultsContainer != null) {
            defaultsTarget.f.c(defaultsContainer).p(new g1.a());
        }

        com.google.firebase.remoteconfig.internal.a fetchHandler = remoteConfig.g;
        // A fetch with an interval of 0 that then activates the values; the completion listener
        // continues the splash flow. The failure branch does nothing, so navigation must come from
        // elsewhere.
        fetchHandler.e.b().h(fetchHandler.c, new sa.e_2(fetchHandler, 0L))
                .p(new a5_2())
                .d(new ConfigCompleteListener(DEFAULT_STATE, this))
                .r(new e7.e_2() {
                    @Override
                    public final void m(Exception exception) {
                        canNavigate.booleanValue();
                    }
                });

        // Subscribe to the topic named after the package
        FirebaseMessaging messaging;
        // The instance is taken under the class lock, the same lock the class's own getInstance
        // uses.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(n8.e_2.c());
        }
        String packageName = getPackageName();
        // Each install subscribes to a topic whose name is its own package name.
        messaging.j.p(new TopicSubscriber(packageName));
    }

    public final void navigateNext() {
        // Guards against a second navigation when several callbacks (ad, consent, config) race to
        // leave the splash.
        if (!canNavigate || navigated) return;
        Intent intent;
        // On first run the user picks a language first; the extra lets that screen know it was
        // opened from the splash.
        if (prefsHelper.isAppFirstRun()) {
            intent = new Intent(this, Language.class);
            intent.putExtra("isFromSplash", true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
        canNavigate = false;
        PreferenceStore.getInstance(SplashActivity.this);
        // The interstitial is shown after finish(), so it appears over the next screen.
        adManager.showInterstitial();
        navigated = true;
    }

}
