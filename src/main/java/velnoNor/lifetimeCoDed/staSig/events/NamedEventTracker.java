package velnoNor.lifetimeCoDed.staSig.events;

import app.config.StringDecryptor;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Executes TenjinSDK named event tracking with logging.
 */
class NamedEventTracker implements Consumer<String> {

    /**
     * Logs the event name and tracks it with the Tenjin SDK, if the SDK is available.
     * 
     * @param eventName Name of the event to track
     */
    @Override
    public void accept(String eventName) {
        TenjinSDK sdk = TenjinTracker.getSdk();
        if (sdk != null) {
            // Log the event name being tracked
            AppLogger.debug(
                StringDecryptor.decryptKeyFirst((byte) 0xFA, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 0xFA, new byte[]{}) + eventName
            );
            // Track the event with SDK
            sdk.eventWithName(eventName);
        }
    }
}
