package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.content.Context;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Utility class for providing and logging a simple "empty" value.
 */
public class EmptyValueProvider {

    private static final String logTag = StringDecryptor.decrypt((byte) -10, new byte[]{}, new byte[]{});

    /**
     * Returns an empty string, while also logging the action via AppLogger.
     *
     * @param context Unused
     * @return An empty string ("")
     */
    public static String getEmptyValue(Context context) {
        AppLogger.debug(logTag, StringDecryptor.decrypt((byte) -10, new byte[]{}, new byte[]{}));
        return "";
    }
}
