/*
 * Runnable that defers a call to the controller's showLandscapeOpen until it is run.
 */
package app.ads.loader;

class ShowLandscapeOpenTask implements Runnable {
    final AdController manager;

    ShowLandscapeOpenTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showLandscapeOpen();
    }
}
