package velnoNor.lifetimeCoDed.staSig.events;

import java.util.function.Consumer;

/**
 * Calls TenjinTracker.trackLaunchCount for every accepted value.
 */
class IntegerResultHandler implements Consumer<Integer> {

    /**
     * Triggers launch count tracking regardless of the value.
     * 
     * @param value Integer value (not used)
     */
    @Override
    public void accept(Integer value) {
        TenjinTracker.trackLaunchCount();
    }
}
