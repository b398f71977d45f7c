/*
 * Adapts ad records to a Consumer callback by handing each record, unchanged, to
 * TenjinTracker.trackPurchase.
 */
package velnoNor.lifetimeCoDed.staSig.events;

import java.util.function.Consumer;

/**
 * Passes ad records to TenjinTracker.trackPurchase.
 */
class AdRecordHandler implements Consumer<AdRecord> {

    @Override
    public void accept(AdRecord adRecord) {
        TenjinTracker.trackPurchase(adRecord);
    }
}
