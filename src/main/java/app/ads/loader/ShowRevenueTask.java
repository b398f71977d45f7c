/*
 * Runnable that asks its controller to show the revenue page when run.
 */
package app.ads.loader;

class ShowRevenueTask implements Runnable {
    final AdController manager;

    ShowRevenueTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showRevenuePage();
    }
}
