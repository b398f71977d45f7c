/*
 * Runnable that asks its controller to show the eCPM page when run.
 */
package app.ads.loader;

class ShowEcpmTask implements Runnable {
    final AdController manager;

    ShowEcpmTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showEcpmPage();
    }
}
