package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Utility for handling URL navigation.
 * <p>
 * Opens URLs by starting an intent from the current activity.
 * </p>
 */
public class UrlLauncher {
    private static String logTag = StringDecryptor.decode(new byte[]{}, (byte) 4, new byte[]{});

    /**
     * Opens a URL, adding a scheme prefix when it has none.
     *
     * @param url The URL to open.
     */
    public static void openUrl(String url) {
        AppLogger.debug(StringDecryptor.decode(new byte[]{}, (byte) 4, new byte[]{}),
                StringDecryptor.decrypt((byte) 4, new byte[]{}, new byte[]{}) + url);

        if (true == TextUtils.isEmpty(url)) {
            return;
        }

        if (!url.startsWith(StringDecryptor.decode(new byte[]{}, (byte) 4, new byte[]{}))
                && !url.startsWith(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) 4))) {
            url = StringDecryptor.decode(new byte[]{}, (byte) 4, new byte[]{}) + url;
        }

        Context context = creaBitmap.getActivity();

        try {
            AppLogger.info(UrlLauncher.class.getName(),
                    StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) 4) + url);
            Intent intent = new Intent(StringDecryptor.decrypt((byte) 4, new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
            AppLogger.warn(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) 4), e.getMessage());
        }
    }
}
