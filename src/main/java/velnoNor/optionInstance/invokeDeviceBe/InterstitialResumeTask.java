package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

// Interstitial check after resume: reloads every controller's kinds that have nothing ready.
class InterstitialResumeTask implements Runnable {
    @Override
    public void run() {
        prPortBus.illinoisEnabled = true;
        for (AdController plugin : AdRegistry.plugins.values()) {
            plugin.scheduleRefresh(0L);
        }
    }
}
