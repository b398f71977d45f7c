/*
 * Runnable that logs a reload for the owner's slot key and then reloads the interstitial, in that
 * order.
 */
package app.ads.loader;

class RetryLoadTask implements Runnable {
    final AdController manager;

    RetryLoadTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.logReload(this.manager.getSlotKey());
        this.manager.reloadInterstitial();
    }
}
