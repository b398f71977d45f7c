/*
 * Runnable that calls reloadBanner on every controller registered in AdRegistry.plugins.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

class RefreshAllTask implements Runnable {
    @Override
    public void run() {
        for (AdController plugin : AdRegistry.plugins.values()) {
            plugin.reloadBanner();
        }
    }
}
