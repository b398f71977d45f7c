/*
 * Static image helpers: loadImage never reads its url or ImageView arguments and only writes a
 * debug entry under TAG, so no image reaches the view.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.widget.ImageView;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Image helper stubs; loading only writes a log entry.
 */
public class ImageHelper {
    private static final String TAG = StringDecryptor.decryptWithSeed((byte) 234,
            new byte[]{},
            new byte[]{});
    public static void loadImage(String url, ImageView iv) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(
                new byte[]{},
                (byte) 234,
                new byte[]{}));
    }
    /**
     * The activity argument is not read. Both getters return 0, which Android never assigns as a
     * valid resource id.
     */
    public static int getPlaceholderId(Activity activity) {
        return 0;
    }
    public static int getDefaultId() {
        return 0;
    }
}
