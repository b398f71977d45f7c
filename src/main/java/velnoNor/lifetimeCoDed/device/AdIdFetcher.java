/*
 * Looks up the device's advertising identifier through the Play services client and stores it in
 * the first element of a one-element array the caller also holds, so the caller can read the
 * result once run has finished. The lookup blocks and the client rejects calls from the main
 * thread, so run belongs on a background thread.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Resolves the advertising ID into the first slot of the given holder.
 */
class AdIdFetcher implements Runnable {
    final Context context;
    /**
     * Caller-owned array of length at least one. Only index zero is written, and it is left
     * untouched if the lookup throws.
     */
    final String[] adIdHolder;

    AdIdFetcher(Context context, String[] adIdHolder) {
        this.context = context;
        this.adIdHolder = adIdHolder;
    }

    @Override
    public void run() {
        try {
            final AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            // A null or empty ID is stored as the empty string, so a successful lookup never
            // leaves null in the holder.
            adIdHolder[0] = TextUtils.isEmpty(advertisingIdInfo.getId()) ? "" : advertisingIdInfo.getId();
            AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -1), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -1) + adIdHolder);
        } catch (Exception ex) {
            // Any failure, such as Play services being unavailable, is logged as a warning and
            // swallowed, leaving the holder as it was.
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -1), ex.getMessage());
        }
    }
}
