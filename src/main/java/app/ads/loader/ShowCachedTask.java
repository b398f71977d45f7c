/*
 * Runnable that asks its controller to show the cached page when run.
 */
package app.ads.loader;

class ShowCachedTask implements Runnable {
    final AdController manager;

    ShowCachedTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showCachedPage();
    }
}
