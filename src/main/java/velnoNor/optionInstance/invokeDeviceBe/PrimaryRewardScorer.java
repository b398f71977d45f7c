package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

/**
 * Primary rewarded scorer
 *
 * Returns the score of the ad's primary rewarded page
 */
class PrimaryRewardScorer extends ZeroScorer {

    @Override
    public Double apply(AdController plugin) {
        return plugin.getPrimaryScore();
    }
}
