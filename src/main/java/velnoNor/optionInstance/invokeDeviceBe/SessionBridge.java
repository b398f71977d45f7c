/*
 * Static entry points that route readiness checks, initialisation and dispatch either to a shared
 * SessionGate or to efficiencyProgrammer's controller. The choice depends on a remote boolean
 * setting. isReady asks canShowAd(-1001, 2) when the setting is true, and SessionGate.isAnyReady
 * otherwise. scheduleInit and initAndRegister call the gate directly on the main thread; from
 * other threads they post ActivityRunnable or ActivityTask to the current activity's UI thread.
 * scheduleDispatch posts a MainThreadDispatchTask after the remotely configured delay, or
 * immediately once AdRegistry.checked is true.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.invokeDeviceBe.callbacks.SessionGate;

@SuppressLint("NamingConventionWarning")
public class SessionBridge {

    static SessionGate manager = new SessionGate();

    private static final String TAG = SessionBridge.class.getName();

    public static boolean isReady() {
        String setting = RemoteSettings.getCachedOrDefault(StringDecryptor.decryptWithSeed((byte) 0x38, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x38, new byte[]{}));
        // Boolean.parseBoolean gives false for null or any text other than "true" ignoring case,
        // so those values fall back to the SessionGate check.
        boolean result = Boolean.parseBoolean(setting);
        if (result) {
            return efficiencyProgrammer.getController().canShowAd(-1001, 2);
        }
        else {
            boolean availability = manager.isAnyReady();
            AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) 0x38, new byte[]{}, new byte[]{}) + availability);
            return availability;
        }
    }

    public static void scheduleInit() {
        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) 0x38, new byte[]{}, new byte[]{}));
        Activity activity = ActivityStack.getCurrentActivity();
        // The gate is called inline only on the main thread; any other thread hands the work to
        // ActivityRunnable through runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manager.scheduleInit(activity);
        } else {
            activity.runOnUiThread(new ActivityRunnable(activity));
        }
    }


    public static void scheduleDispatch() {
        AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x38, new byte[]{}));
        long readDelayMills = readDelayMillis();
        // Once AdRegistry.checked is true the dispatch has zero delay; otherwise a setting of 2.5
        // gives 2500 ms.
        long delayMills = AdRegistry.checked ? 0 : readDelayMills;
        AdRegistry.runOnUiDelayed(new MainThreadDispatchTask(), delayMills);
    }

    public static void logCallback() {
        AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x38, new byte[]{}));
    }

    public static void logEvent() {
        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) 0x38, new byte[]{}, new byte[]{}));
    }

    // Remote setting in seconds, one second when it cannot be parsed.
    public static long readDelayMillis() {
        float delay;
        try {
            String setting = RemoteSettings.getCachedOrDefault( StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x38), StringDecryptor.decryptWithMiddleSeed( new byte[]{}, (byte) 0x38, new byte[]{}));
            delay = Float.parseFloat(setting);
        } catch (NumberFormatException e) {
            AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x38, new byte[]{}));
            // Fallback of one second, which becomes 1000 ms after conversion.
            delay = 1.0f;
        }
        // Converts seconds to milliseconds, truncating toward zero: 2.5 gives 2500, and 0.0015
        // gives 1.
        return (long) (delay * 1000);
    }

    public static void initAndRegister() {
        AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x38, new byte[]{}));
        Activity activity = ActivityStack.getCurrentActivity();
        // As in scheduleInit, off the main thread the call is posted to the activity as an
        // ActivityTask.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manager.initAndRegister(activity);
        } else {
            activity.runOnUiThread(new ActivityTask(activity));
        }
    }
}
