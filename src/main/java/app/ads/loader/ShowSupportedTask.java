/*
 * Runnable that asks its controller to show the supported page when run.
 */
package app.ads.loader;

class ShowSupportedTask implements Runnable {
    final AdController manager;

    ShowSupportedTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showSupportedPage();
    }
}
