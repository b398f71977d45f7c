/*
 * Runnable that logs a loaded-show for the controller's slot key and then shows the loaded page.
 */
package app.ads.loader;

class ShowLoadedTask implements Runnable {
    final AdController manager;

    ShowLoadedTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.logLoadedShow(this.manager.getSlotKey());
        this.manager.showLoadedPage();
    }
}
