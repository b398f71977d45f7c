package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

/**
 * 固定值函数类
 *
 * 返回广告第 2 项数值
 */
class Type2Scorer extends ZeroScorer {

    @Override
    public Double apply(AdController plugin) {
        // 如果值小于0，返回原值
        if (plugin.getScore(2) < 0) return plugin.getScore(2);
        return plugin.getScore(2);
    }
}
