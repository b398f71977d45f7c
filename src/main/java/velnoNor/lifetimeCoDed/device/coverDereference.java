package velnoNor.lifetimeCoDed.device;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import velnoNor.optionInstance.util.AppLogger;

/**
 * The app's settings and launch facts: settings are the application's manifest meta-data (a localized
 * setting is the string resource of that name, else the meta-data), launch facts (first launch time,
 * launch count, the install token) live in one preferences file that {@link #init(Context)} updates on
 * each launch of the main process.
 */
public class coverDereference {
    private static final String logTag = coverDereference.class.getSimpleName();
    private static final String PREFS_FILE = "launch_facts";
    private static final String KEY_FIRST_LAUNCH = "first_launch_time";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_TOKEN = "install_token";
    static final long ONE_DAY_MILLIS = 86400000L;

    /** The dialog callback (update dialog buttons, image save). */
    public static ActionCallback callback;
    private static Context appContext;

    /** Records this launch: the first launch time once, and one more launch. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_FIRST_LAUNCH, 0L) == 0L) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply();
        AppLogger.info(logTag, "launch " + getLaunchCount() + ", first at " + getFirstLaunchTime());
    }

    private static Context context() {
        if (appContext == null && creaBitmap.getActivity() != null) {
            appContext = creaBitmap.getActivity().getApplicationContext();
        }
        return appContext;
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static void setCallback(ActionCallback actionCallback) {
        callback = actionCallback;
    }

    public static String getSetting(String key) {
        return getSetting(key, context());
    }

    /** The manifest meta-data value of the key, as text; "" when there is none. */
    public static String getSetting(String key, Context ctx) {
        if (ctx == null) {
            return "";
        }
        Bundle metaData = ctx.getApplicationInfo().metaData;
        Object value = metaData != null ? metaData.get(key) : null;
        return value != null ? String.valueOf(value) : "";
    }

    /** The string resource named by the key in the current locale, else the setting. */
    public static String getLocalizedSetting(String key, Context ctx) {
        int id = ctx.getResources().getIdentifier(key, "string", ctx.getPackageName());
        return id != 0 ? ctx.getString(id) : getSetting(key, ctx);
    }

    /** The app's version code. */
    public static int getConfigInt() {
        try {
            Context ctx = context();
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
            return 0;
        }
    }

    /** The integer settings, by name. */
    public static Map<String, Integer> loadAppCounters(Activity activity) {
        Map<String, Integer> counters = new HashMap<>();
        Bundle metaData = activity.getApplicationInfo().metaData;
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                if (metaData.get(key) instanceof Integer) {
                    counters.put(key, metaData.getInt(key));
                }
            }
        }
        return counters;
    }

    public static long getFirstLaunchTime() {
        return prefs().getLong(KEY_FIRST_LAUNCH, 0L);
    }

    public static int getLaunchCount() {
        return prefs().getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static boolean isWithinOneDay(long now, long since) {
        return now - since <= ONE_DAY_MILLIS;
    }

    public static boolean isInstalledWithinDay() {
        return isWithinOneDay(System.currentTimeMillis(), getFirstLaunchTime());
    }

    public static String getCurrentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String formatByteSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", size, units[unit]);
    }

    /** The flag handed to the network controller: the app's package name. */
    public static String getNetworkFlag() {
        return context().getPackageName();
    }

    /** The install token: a random id made once and kept. */
    public static String getInstallToken() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    /** The device id (Android id). */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** Keeps the screen on while an activity of the app is in front (cleared when it is destroyed). */
    public static void applyForegroundState(Activity activity) {
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The update dialog's confirm step: quits the app. */
    public static void quitForUpdate() {
        creaBitmap.quitApp();
    }

    /** The gallery title of a saved image. */
    public static String createImageTitle() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
