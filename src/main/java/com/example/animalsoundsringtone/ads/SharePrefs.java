/*
 * Wraps one private SharedPreferences file that holds the app's ad, purchase, price, language and
 * first-run settings. init must be called before any getter or setter. Its first call creates the
 * single instance and opens the file, and every call replaces the static context that the ad id
 * getters use to read default ids from string resources. Each setting is a key constant paired
 * with a setter and a getter, whose default covers a key that was never written.
 */
package com.example.animalsoundsringtone.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.animalsoundsringtone.R;

public class SharePrefs {
    /**
     * Overwritten by every init call; only the ad id getters read it.
     */
    static Context context;
    private static final String SHARE_PREF_NAME = "SPARTAN_QR_PREF";
    private static final String IS_FIRST_TIME = "IS_FIRST_TIME";
    public static final String SHOW_ADS = "SHOW_ADS";
    public static final String MONTHLY_PRICE = "MONTHLY_PRICE";
    public static final String QUARTERLY_PRICE = "QUARTERLY_PRICE";
    public static final String YEARLY_PRICE = "YEARLY_PRICE";
    public static final String ShowOpen = "ShowOpen";
    public static final String ShowInter = "ShowInter";
    private static final String CHECK_API_CALL_FIRST_TIME = "CHECK_API_CALL_FIRST_TIME";
    public static final String AS_KEY_INTERSTITIAL_SPLASH_IDS = "AS_KEY_INTERSTITIAL_SPLASH_IDS";
    public static final String AS_KEY_INTERSTITIAL_IDS = "AS_KEY_INTERSTITIAL_IDS";
    public static final String AS_KEY_NATIVE_EXIT_IDS = "AS_KEY_NATIVE_EXIT_IDS";
    public static final String AS_KEY_APPOPEN_IDS = "AS_KEY_APPOPEN_IDS";
    public static final String AS_KEY_COLLAPSIBLE_IDS = "AS_KEY_COLLAPSIBLE_IDS";
    public static final String AS_AD_CONTROL = "AS_AD_CONTROL";
    /**
     * Opened once, from the context given to the first init call; null until then, so calling a
     * getter or setter before init throws NullPointerException.
     */
    private static SharedPreferences sharedPref;
    public static final String LanguageCode = "Language_code";
    private static SharePrefs sharePrefsInstance;

    private static SharedPreferences.Editor editor;

    public static String LOCALE_LANGUAGE = "LOCALE_LANGUAGE";

    // Persist the last used language
    public String getLOCALE_LANGUAGE() {
        // Defaults to "en" when no language has been saved.
        return sharedPref.getString(LOCALE_LANGUAGE, "en");
    }

    public void setLOCALE_LANGUAGE(String val) {
        sharedPref.edit().putString(LOCALE_LANGUAGE, val).apply();
    }

    /**
     * Later calls return the same instance and keep the file opened the first time, but still
     * store the new context for resource lookups.
     */
    public static SharePrefs init(Context context) {
        if (sharePrefsInstance == null) {
            sharePrefsInstance = new SharePrefs();
            sharedPref = context.getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);
        }
        SharePrefs.context = context;
        return sharePrefsInstance;
    }

    //This method for if first time for call
    public boolean getIsFirstTime() {
        return sharedPref.getBoolean(IS_FIRST_TIME, true);
    }

    public void setIsFirstTime(Boolean value) {
        sharedPref.edit().putBoolean(IS_FIRST_TIME, value).apply();
    }

    public boolean getShowAds() {
        // Defaults to true, so ads count as enabled until an acknowledged purchase stores false.
        return sharedPref.getBoolean(SHOW_ADS, true);
    }
    public void setShowAds(boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getShowAds right after already sees the new value.
        sharedPref.edit().putBoolean(SHOW_ADS, value).apply();
    }

    public void setAdsControls(boolean value) {
        sharedPref.edit().putBoolean(AS_AD_CONTROL, value).apply();
    }

    public void setMonthlyPrice(String value) {
        sharedPref.edit().putString(MONTHLY_PRICE, value).apply();
    }

    public void setQuarterlyPrice(String value) {
        sharedPref.edit().putString(QUARTERLY_PRICE, value).apply();
    }

    public void setYearlyPrice(String value) {
        sharedPref.edit().putString(YEARLY_PRICE, value).apply();
    }

    public void setShowOpen(boolean value) {
        // commit writes to disk synchronously on the calling thread, unlike the apply-based
        // setters above.
        sharedPref.edit().putBoolean(ShowOpen, value).commit();
    }

    public void setShowInter(boolean value) {
        sharedPref.edit().putBoolean(ShowInter, value).commit();
    }

    public void setInterstitialAdIds(String value) {
        sharedPref.edit().putString(AS_KEY_INTERSTITIAL_IDS, value).commit();
    }

    public void setSplashInterstitialAdIds(String value) {
        sharedPref.edit().putString(AS_KEY_INTERSTITIAL_SPLASH_IDS, value).commit();
    }

    public void setOpenAdIds(String value) {
        Log.d("ADD ID", value);
        sharedPref.edit().putString(AS_KEY_APPOPEN_IDS, value).commit();
    }

    public void setNativeExitAdIds(String value) {
        Log.d("ADD ID", value);
        sharedPref.edit().putString(AS_KEY_NATIVE_EXIT_IDS, value).commit();
    }

    public void setCollapsibleAdIds(String value) {
        Log.d("ADD ID", value);
        sharedPref.edit().putString(AS_KEY_COLLAPSIBLE_IDS, value).commit();
    }

    public String getCollapsibleAdIds() {
        // Falls back to the as_collapsible_id string resource when nothing has been saved; the
        // other ad id getters below follow the same pattern with their own resources.
        return sharedPref.getString(AS_KEY_COLLAPSIBLE_IDS, context.getResources().getString(R.string.as_collapsible_id));
    }

    public String getInterstitialAdIds() {
        return sharedPref.getString(AS_KEY_INTERSTITIAL_IDS, context.getResources().getString(R.string.as_interstitial_id));
    }

    public String getNativeExitAdIds() {
        return sharedPref.getString(AS_KEY_NATIVE_EXIT_IDS, context.getResources().getString(R.string.as_native_exit_id));
    }

    public String getInterstitialSplashAdIds() {
        return sharedPref.getString(AS_KEY_INTERSTITIAL_SPLASH_IDS, context.getResources().getString(R.string.as_interstitial_splash_id));
    }

    public String getOpenAdIds() {
        return sharedPref.getString(AS_KEY_APPOPEN_IDS, context.getResources().getString(R.string.as_open_ad));
    }
    public boolean getAdControl() {
        // Defaults to true when no ad control value has been stored.
        return sharedPref.getBoolean(AS_AD_CONTROL, true);
    }


    public String getMonthlyPrice() {
        // Empty string when no price has been stored; the quarterly and yearly getters behave the
        // same way.
        return sharedPref.getString(MONTHLY_PRICE, "");
    }

    public String getQuarterlyPrice() {
        return sharedPref.getString(QUARTERLY_PRICE, "");
    }
    public String getYearlyPrice() {
        return sharedPref.getString(YEARLY_PRICE, "");
    }
    public boolean getShowOpen() {

        // Read as false until setShowOpen stores true; getShowInter below does the same for its
        // own key.
        return sharedPref.getBoolean(ShowOpen, false);
    }
    public boolean getShowInter() {

        return sharedPref.getBoolean(ShowInter, false);
    }


    public void setLanguageCode(int language_code) {
        sharedPref.edit().putInt(LanguageCode, language_code).commit();
    }

    public int getLanguageCode() {
        // 0 when no code has been stored; the string form is kept separately under Spesifie, with
        // default "en".
        int languageCode = sharedPref.getInt(LanguageCode, 0);
        return languageCode;
    }

    public static final String Spesifie = "Spesifie";

    public void setLanguageSpCode(String language_spCode) {
        sharedPref.edit().putString(Spesifie, language_spCode).commit();
    }

    public String getLanguageSpCode() {
        String LanguageSpecify = sharedPref.getString(Spesifie, "en");
        return LanguageSpecify;
    }


    public static final String appFirstRun = "appFirstRun";

    public void setAppFirstRunBoo(boolean appFirstRun_boolean) {
        sharedPref.edit().putBoolean(appFirstRun, appFirstRun_boolean).commit();
    }

    public boolean getAppFirstRunBoo() {
        // True on a fresh install, until setAppFirstRunBoo(false) is stored.
        boolean appFirstRunBoolean = sharedPref.getBoolean(appFirstRun, true);
        return appFirstRunBoolean;
    }


    public boolean isApiDataAvailable() {
        // False on a fresh install, until setApiDataAvailable(true) is stored under
        // CHECK_API_CALL_FIRST_TIME.
        return sharedPref.getBoolean(CHECK_API_CALL_FIRST_TIME,
                false);
    }

    public void setApiDataAvailable(boolean value) {
        sharedPref.edit().putBoolean(CHECK_API_CALL_FIRST_TIME, value).commit();
    }

}
