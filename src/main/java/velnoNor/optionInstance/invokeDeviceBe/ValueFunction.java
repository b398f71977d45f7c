/*
 * Scorer that rates a controller by its floor price, returned unchanged.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

class ValueFunction extends ZeroScorer {
    @Override public Double apply(AdController slot) { return slot.getFloorPrice(); }
}
