/*
 * Scorer that multiplies a controller's price by a fixed factor. For example, price 2.0 with scale
 * 1.5 gives 3.0, while a price of -1.0 stays -1.0.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

class ScaleFunction extends ZeroScorer {
    final float scale;
    ScaleFunction(float scale) { super(); this.scale = scale; }
    // Negative prices are passed through unscaled
    @Override public Double apply(AdController slot) { if (slot.getPrice() < 0.0) return slot.getPrice(); return slot.getPrice() * scale; }
}
