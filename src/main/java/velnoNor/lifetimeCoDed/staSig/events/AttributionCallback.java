/*
 * Takes the Tenjin attribution map, records the time in TenjinTracker.startTimeMillis, and copies
 * selected entries into RemoteConfig under keys built by StringDecryptor. Each copy runs inside
 * its own try, so one failing entry is logged and the rest still run. One entry also posts a
 * creaBitmap message, sets the shared TenjinTracker.initialized flag and calls
 * AnalyticsManager.perform. If the flag is still false at the end, a fallback sets it and posts
 * the message once. A null map is only logged.
 */
package velnoNor.lifetimeCoDed.staSig.events;

import app.config.StringDecryptor;

import com.tenjin.android.AttributionInfoCallback;

import java.util.Map;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.optionInstance.config.RemoteConfig;
import velnoNor.optionInstance.util.AppLogger;

/**
 * Handles the attribution response from the Tenjin SDK and applies its values to the remote configuration.
 */
class AttributionCallback implements AttributionInfoCallback {

    /**
     * Called when attribution information is received from the Tenjin SDK.
     *
     * @param attributionData Map containing attribution information
     */
    @Override
    public void onSuccess(Map<String, String> attributionData) {
        // The timestamp is written before the null check, so a null map still updates it. The
        // outer try catches what the inner tries do not, such as a failure while building the
        // debug log, so onSuccess never throws back into the SDK.
        try {
            // Record the time when attribution completed
            TenjinTracker.startTimeMillis = System.currentTimeMillis();
            
            if (attributionData == null) {
                // No attribution data received
                AppLogger.warn(
                    StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77),
                    StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 0x77, new byte[]{})
                );
                // Returning here skips every RemoteConfig write and leaves
                // TenjinTracker.initialized unchanged, so no message is posted for a null map.
                return;
            }

            // Attribution data received successfully
            AppLogger.debug(
                StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77),
                StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 0x77, new byte[]{}) + attributionData.toString()
            );

            // Process each remote configuration field

            if (attributionData.containsKey(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77))) {
                // If setString throws for this key, the warning is logged and the keys that follow
                // are still processed.
                try {
                    RemoteConfig.setString(
                        StringDecryptor.decryptKeyFirst((byte) 0x77, new byte[]{}, new byte[]{}),
                        attributionData.get(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77))
                    );
                } catch (Exception e) {
                    AppLogger.warn(
                        StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77),
                        e.getMessage()
                    );
                }
            }

            // A value found under this key is copied into RemoteConfig under a different
            // StringDecryptor key. If the key is absent, nothing is written.
            if (attributionData.containsKey(StringDecryptor.decryptKeyFirst((byte) 0x77, new byte[]{}, new byte[]{}))) {
                try {
                    RemoteConfig.setString(
                        StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 0x77, new byte[]{}),
                        attributionData.get(StringDecryptor.decryptKeyFirst((byte) 0x77, new byte[]{}, new byte[]{}))
                    );
                } catch (Exception e) {
                    AppLogger.warn(
                        StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77),
                        e.getMessage()
                    );
                }
            }

            if (attributionData.containsKey(StringDecryptor.decryptKeyFirst((byte) 0x77, new byte[]{}, new byte[]{}))) {
                try {
                    RemoteConfig.setString(
                        StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 0x77, new byte[]{}),
                        attributionData.get(StringDecryptor.decryptKeyFirst((byte) 0x77, new byte[]{}, new byte[]{}))
                    );
                } catch (Exception e) {
                    AppLogger.warn(
                        StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77),
                        e.getMessage()
                    );
                }
            }

            // This is the only block that calls AnalyticsManager.perform. Its order of steps
            // decides whether the fallback below also posts.
            if (attributionData.containsKey(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77))) {
                try {
                    // Update remote config
                    RemoteConfig.setString(
                        StringDecryptor.decryptKeyFirst((byte) 0x77, new byte[]{}, new byte[]{}),
                        attributionData.get(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77))
                    );
                    
                    creaBitmap.postMessage(StringDecryptor.decryptKeyFirst((byte) 0x77, new byte[]{}, new byte[]{}));

                    // Set initialization flag to true once the message is posted
                    TenjinTracker.initialized = true;
                    
                    // perform runs after the flag is set. If it throws, the warning is logged, but
                    // the fallback does not post a second message.
                    AnalyticsManager.getInstance().perform();
                } catch (Exception e) {
                    // If setString or postMessage throws, initialized keeps its earlier value.
                    // When that value was false, the fallback below posts the message instead.
                    AppLogger.warn(
                        StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77),
                        e.getMessage()
                    );
                }
            }

            // Post the message once if the branch above did not run
            if (!TenjinTracker.initialized) {
                // For example, if the key is present but setString throws while the flag is false,
                // this branch sets the flag and posts once. If the flag was already true, nothing
                // is posted here.
                TenjinTracker.initialized = true;
                creaBitmap.postMessage(StringDecryptor.decryptKeyFirst((byte) 0x77, new byte[]{}, new byte[]{}));
            }
            
        } catch (Exception e) {
            AppLogger.warn(
                StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0x77),
                e.getMessage()
            );
        }
    }
}
