/*
 * Scores an AdController by its index-6 score times factor and leaves negative scores unscaled.
 * For example, 2.0 with factor 1.5 gives 3.0, while -1.0 stays -1.0.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

/**
 * 通用数值函数类
 *
 * 将广告第 6 项数值乘以指定倍数，负值原样返回
 */
class ScaledJobValue extends ZeroScorer {
    /** 倍数 */
    final float factor;

    /**
     * 构造函数
     * @param factor 倍数
     */
    ScaledJobValue(float factor) {
        super();
        this.factor = factor;
    }

    @Override
    public Double apply(AdController plugin) {
        if (plugin.getScore(6) < 0) return plugin.getScore(6);
        return plugin.getScore(6) * factor;
    }
}
