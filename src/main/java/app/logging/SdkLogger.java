/*
 * Writes fixed, codec-decoded messages through AppLogger at error level, under one tag that is
 * decoded when the class is first loaded.
 */
package app.logging;

import android.app.Activity;

import app.config.StringDecryptor;
import velnoNor.optionInstance.util.AppLogger;

public class SdkLogger {

    private static final String logTag = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xAB);

    /**
     * Writes one error-level log entry and then returns false on every call.
     */
    public static boolean isSdkDisabled() {
        AppLogger.error(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xAB));
        return false;
    }

    public static void logActivityEvent(Activity activity) {
        AppLogger.error(logTag, StringDecryptor.decryptWithSeed((byte) 0xAB, new byte[]{}, new byte[]{}));
    }
}
