/*
 * NetworkController keeps an application context and a flag string and offers lifecycle calls
 * (start, stop, reset, report) whose bodies do nothing. isActive reports true and isRestricted
 * reports false for any context, so callers always see an active, unrestricted controller.
 */
package velnoNor.lifetimeCoDed.staSig.featureDeduRoutine;

import app.config.StringDecryptor;

import android.content.Context;

public class NetworkController {
    private static final String LOG_TAG = StringDecryptor.decodeString(new byte[] {}, (byte)0x58, new byte[] {});
    private Context context;
    /**
     * The flag is stored as passed; no method shown reads it.
     */
    private String flag;

    public NetworkController(Context context, String flag) {
        this.context = context;
        this.flag = flag;
    }

    public void start() {
    }

    public void reset() {
    }

    public boolean isActive() {
        return true;
    }

    public static boolean isRestricted(Context context) {
        return false;
    }

    public void stop() {
    }

    public void report(String message) {
    }
}
