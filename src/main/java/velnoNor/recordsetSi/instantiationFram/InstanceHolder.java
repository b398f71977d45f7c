/*
 * Holds one UsageStatsTracker, built once when this class first initializes.
 */
package velnoNor.recordsetSi.instantiationFram;

/**
 * 持有单例实例
 */
class InstanceHolder {
    static final  UsageStatsTracker INSTANCE = new UsageStatsTracker();
    private InstanceHolder() {}
}
