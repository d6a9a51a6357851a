// Stand-in for Firebase Remote Config (not served here): defaults, values fetched from a local "server" map (a fetch fails with no network), and the values activate makes active.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.provider.FirebaseInitProvider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> serverValues = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    /**
     * Fetched and active values live only in this instance's memory. The real client persists its
     * configs, so they outlast a restart of the app.
     */
    private Map<String, String> active = new HashMap<>();
    private long fetchTimeMillis;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = FirebaseInitProvider.getApplicationContext();
        if (instance == null || instance.context != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    /** Puts a value on the stand-in's server side: a later fetch gets it (for tests and the start command). */
    public static void putServerValue(String key, String value) {
        getInstance().serverValues.put(key, value);
    }

    /**
     * The settings are ignored here. The real client applies their minimum fetch interval and
     * fetch timeout, so here only the interval passed to fetch takes effect.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads <defaultsMap><entry><key/><value/></entry>...</defaultsMap>; an entry lacking either is skipped. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> map = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if (xml.getName().equals("entry")) {
                        if (key != null && value != null) {
                            map.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        return setDefaultsAsync(map);
    }

    /** Takes the server's values unless the last fetch is younger than the interval; fails with no network. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return Tasks.forException(new IOException("No network"));
        }
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchTimeMillis >= minimumFetchIntervalInSeconds * 1000) {
            fetched = new HashMap<>(serverValues);
            fetchTimeMillis = now;
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; false when there was nothing newer to activate. */
    public Task<Boolean> activate() {
        if (fetched == null || fetched == active) {
            return Tasks.forResult(false);
        }
        active = fetched;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        for (String value : new String[]{active.get(key), defaults.get(key)}) {
            if (value != null && TRUE.matcher(value).matches()) {
                return true;
            } else if (value != null && FALSE.matcher(value).matches()) {
                return false;
            }
        }
        return false;
    }
}
