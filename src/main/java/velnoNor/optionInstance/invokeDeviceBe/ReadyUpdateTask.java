/*
 * Applies a readiness result. It stores the flag in AdRegistry.ready and posts a reset event, then
 * activates modules by priority. When enabled, it uses AdRegistry.pluginPriorities and applies
 * code as the holder's limit. Otherwise it uses counters loaded for AdRegistry.activity.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import velnoNor.lifetimeCoDed.device.coverDereference;

class ReadyUpdateTask implements Runnable {
    final boolean enabled;
    final int code;

    ReadyUpdateTask(boolean enabled, int code) {
        this.enabled = enabled;
        this.code = code;
    }

    @Override
    public void run() {
        AdRegistry.ready = this.enabled;
        AdModuleManager.postResetEvent();
        if (this.enabled) {
            AdModuleManager.activateByPriority(AdRegistry.pluginPriorities);
            ItemStore cache = AdRegistry.pluginHolder;
            // The limit is applied only when a pluginHolder exists; with no holder, priorities are
            // still activated.
            if (cache != null) {
                cache.setLimit(this.code);
            }
            return;
        }
        AdModuleManager.activateByPriority(coverDereference.loadAppCounters(AdRegistry.activity));
    }
}
