package velnoNor.lifetimeCoDed.staSig.events;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

/**
 * Tracks an event only when TenjinTracker.isEnabled(true) allows it.
 */
class ForcedEventTracker implements Consumer<String> {

    /**
     * Tracks the event name with the Tenjin SDK if isEnabled(true) holds and the SDK is available.
     * 
     * @param eventName Name of the event to track
     */
    @Override
    public void accept(String eventName) {
        if (TenjinTracker.isEnabled(true)) {
            // Tracking is enabled - proceed with event tracking
            TenjinSDK sdk = TenjinTracker.getSdk();
            if (sdk != null) {
                sdk.eventWithName(eventName);
            }
        }
        // If not enabled, event is silently ignored
    }
}
