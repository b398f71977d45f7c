package velnoNor.lifetimeCoDed.staSig.events;

import java.util.function.Consumer;

/**
 * Calls TenjinTracker.trackLaunchCount for every accepted value.
 */
class IntegerResultHandlerB implements Consumer<Integer> {

    /**
     * Triggers launch count tracking regardless of the value.
     * 
     * @param value Integer value (not used)
     */
    @Override
    public void accept(Integer value) {
        // The integer value is not used
        TenjinTracker.trackLaunchCount();
    }
}
