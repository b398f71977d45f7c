/*
 * Scoring function that returns each controller's getScore(2) as a Double, replacing the
 * ZeroScorer behaviour.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import velnoNor.optionInstance.invokeDeviceBe.ZeroScorer;

import app.ads.loader.AdController;

class ScoreFunction extends ZeroScorer {
    @Override
    public Double apply(AdController p) {
        return p.getScore(2);
    }
}
