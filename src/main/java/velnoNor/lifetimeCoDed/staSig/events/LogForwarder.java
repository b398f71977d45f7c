package velnoNor.lifetimeCoDed.staSig.events;

import java.util.function.Consumer;

/**
 * Forwards string data to TenjinTracker.trackEvent.
 */
class LogForwarder implements Consumer<String> {

    /**
     * Relays the string to TenjinTracker.
     * 
     * @param data String data to be forwarded
     */
    @Override
    public void accept(String data) {
        TenjinTracker.trackEvent(data);
    }
}
