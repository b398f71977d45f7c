package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

// Banner set-up: every controller that is ready (or every one in forced mode) lays out and loads its banner.
class BannerSetupTask implements Runnable {
    @Override
    public void run() {
        robArgument.needsReload = true;
        for (AdController plugin : AdRegistry.plugins.values()) {
            if (plugin.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED) {
                robArgument.quScopProj(plugin);
            }
        }
    }
}
