/*
 * Fetches a string once on a background AdIdFetcher thread, keeps it in a static field and saves
 * it in SecurePreferences. loadValue returns the in-memory value when it is non-empty; otherwise
 * it waits up to one second for the fetch and stores any non-empty result both in memory and in
 * preferences. readValue reloads the field from preferences.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.content.Context;
import android.text.TextUtils;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.core.prefs.Prefs;
import velnoNor.optionInstance.config.SecurePreferences;

public class CachedStringLoader {
    private static final String logTag = StringDecryptor.decode(new byte[]{}, (byte) -94, new byte[]{});
    /**
     * Empty means nothing is loaded yet; loadValue and readValue both overwrite it.
     */
    private static String cachedValue = "";

    /**
     * The key argument picks the preference store and the third argument is the entry name read,
     * with null as the fallback; context is not used.
     */
    private static String getProviderValue(Context context, String key, String defaultValue) {
        SecurePreferences prefs = Prefs.getPrefs(key);
        return prefs != null ? prefs.getString(defaultValue, null) : null;
    }

    public static String loadValue(Context context) {
        if (!TextUtils.isEmpty(cachedValue)) {
            AppLogger.debug(logTag, StringDecryptor.decode(new byte[]{}, (byte) -94, new byte[]{}));
            return cachedValue;
        }
        // The one-element array lets the fetcher thread hand back its result; after a timed-out
        // join it can still be null.
        String[] result = {null};
        Thread fetcher = new Thread(new AdIdFetcher(context, result));
        fetcher.start();
        try {
            // Waits at most one second for the background fetch.
            fetcher.join(1000);
            AppLogger.debug(logTag, StringDecryptor.decrypt((byte) -94, new byte[]{}, new byte[]{}) + result[0]);
        } catch (InterruptedException ex) {
            AppLogger.warn(logTag, ex.getMessage());
        }
        if (!TextUtils.isEmpty(result[0])) {
            cachedValue = result[0];
            saveValue(context, StringDecryptor.decrypt((byte) -94, new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt((byte) -94, new byte[]{}, new byte[]{}), cachedValue);
        }
        // A timed-out or failed fetch yields an empty string, never null.
        return TextUtils.isEmpty(result[0]) ? "" : result[0];
    }

    private static void saveValue(Context context, String key, String subKey, String value) {
        SecurePreferences prefs = Prefs.getPrefs(key);
        if (prefs != null) {
            prefs.setString(subKey, value);
        }
    }

    public static String readValue(Context context) {
        cachedValue = getProviderValue(context,
            StringDecryptor.decrypt((byte) -94, new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt((byte) -94, new byte[]{}, new byte[]{}));
        // Null or empty preference values both become an empty string.
        if (TextUtils.isEmpty(cachedValue)) {
            cachedValue = "";
        }
        return cachedValue;
    }
}
