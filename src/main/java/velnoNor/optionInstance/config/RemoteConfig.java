package velnoNor.optionInstance.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide settings: static calls over one {@link SecurePreferences} store, set up by {@link #init(Context)}.
 * Before init every getter gives the caller's default and every setter is dropped.
 */
public final class RemoteConfig {

    private static final String FILE_NAME = "remote_config";

    private static Context context = null;
    private static SecurePreferences prefs = new SecurePreferences(null, FILE_NAME);
    private static final Map<String, SecurePreferences> stores = new HashMap<>();

    private RemoteConfig() {
    }

    public static synchronized void init(Context ctx) {
        if (ctx == null) {
            return;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        stores.clear();
        prefs = getSecurePrefs(FILE_NAME);
    }

    public static synchronized SecurePreferences getSecurePrefs(String name) {
        SecurePreferences store = stores.get(name);
        if (store == null) {
            store = new SecurePreferences(context, name);
            if (context != null) {
                stores.put(name, store);
            }
        }
        return store;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    // stores an int
    public static boolean setInt(String key, int value) {
        return prefs.setInt(key, value);
    }

    // stores a long
    public static boolean setLong(String key, long value) {
        return prefs.setLong(key, value);
    }

    // stores a string
    public static boolean setString(String key, String value) {
        return prefs.setString(key, value);
    }

    // stores a boolean
    public static boolean setBoolean(String key, boolean value) {
        return prefs.setBoolean(key, value);
    }

    public static boolean putBoolean(String key, boolean value) {
        return prefs.setBoolean(key, value);
    }
}
