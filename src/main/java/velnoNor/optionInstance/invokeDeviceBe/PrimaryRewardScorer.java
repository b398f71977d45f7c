package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

/**
 * eCPM 函数类
 *
 * 返回广告最近一次的 eCPM 值
 */
class PrimaryRewardScorer extends ZeroScorer {

    @Override
    public Double apply(AdController plugin) {
        return plugin.getPrimaryScore();
    }
}
