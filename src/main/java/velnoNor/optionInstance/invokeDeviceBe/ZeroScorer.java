/*
 * Scorer that returns 0 for every controller; in CandidateSelector a zero score is logged but
 * never selected.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import androidx.arch.core.util.Function;

import app.ads.loader.AdController;

public class ZeroScorer implements Function<AdController, Double> {
    @Override
    public Double apply(AdController input) {
        return 0D;
    }
}
