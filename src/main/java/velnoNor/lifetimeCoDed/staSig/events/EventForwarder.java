package velnoNor.lifetimeCoDed.staSig.events;

import java.util.function.Consumer;

/**
 * Forwards event names to TenjinTracker.trackEventIfEnabled.
 */
class EventForwarder implements Consumer<String> {

    @Override
    public void accept(String event) {
        // Pass value to a method for conditional processing.
        TenjinTracker.trackEventIfEnabled(event);
    }
}
