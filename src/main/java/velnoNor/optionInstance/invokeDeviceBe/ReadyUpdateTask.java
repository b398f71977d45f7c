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
        priRandPare.ready = this.enabled;
        imSetter.postResetEvent();
        if (this.enabled) {
            imSetter.activateByPriority(priRandPare.pluginVersions);
            ItemStore cache = priRandPare.pluginHolder;
            if (cache != null) {
                cache.setLimit(this.code);
            }
            return;
        }
        imSetter.activateByPriority(coverDereference.loadAppCounters(priRandPare.activity));
    }
}
