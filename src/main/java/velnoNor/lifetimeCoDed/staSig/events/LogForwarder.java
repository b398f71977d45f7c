package velnoNor.lifetimeCoDed.staSig.events;

import java.util.function.Consumer;

/**
 * Forwards string data to AttributionManager.forwardLog.
 */
class LogForwarder implements Consumer<String> {

    /**
     * Relays the string to AttributionManager.
     * 
     * @param data String data to be forwarded
     */
    @Override
    public void accept(String data) {
        AttributionManager.forwardLog(data);
    }
}
