/*
 * Runnable that asks its controller to show the hold page when run.
 */
package app.ads.loader;

class ShowHoldTask implements Runnable {
    final AdController manager;

    ShowHoldTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showHoldPage();
    }
}
