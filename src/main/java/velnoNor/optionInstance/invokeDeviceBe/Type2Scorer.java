package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

/**
 * Type-2 scorer
 *
 * Returns the score of the ad's type-2 slot
 */
class Type2Scorer extends ZeroScorer {

    @Override
    public Double apply(AdController plugin) {
        // 如果值小于0，返回原值
        if (plugin.getScore(2) < 0) return plugin.getScore(2);
        return plugin.getScore(2);
    }
}
