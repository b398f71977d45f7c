package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.content.Context;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Utility class that provides a simple empty-string context value.
 *
 * @see AppLogger
 */
public class ContextValueHelper {

    /**
     * Log tag for identifying messages in logcat.
     */
    private static final String logTag = StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) 115);

    /**
     * Returns an empty string.
     *
     * @param context the context (unused)
     * @return empty string ("")
     */
    public static String getEmptyValue(Context context) {
        return "";
    }

    /**
     * Logs the method call and returns an empty string.
     *
     * @param context the context (unused)
     * @return empty string ("")
     */
    public static String logAndGetEmpty(Context context) {
        AppLogger.debug(logTag, StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) 115));
        return "";
    }
}
