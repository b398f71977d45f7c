/*
 * Scores each AdController by the value its getScore(7) returns, replacing ZeroScorer's apply.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import velnoNor.optionInstance.invokeDeviceBe.ZeroScorer;

import app.ads.loader.AdController;

class DoubleMapper extends ZeroScorer {
    @Override
    public Double apply(AdController s) {
        return s.getScore(7);
    }
}
