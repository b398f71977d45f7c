package app.ads.loader;

class ShowLoadedTask implements Runnable {
    final AdController manager;

    ShowLoadedTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.logLoadedShow(this.manager.getSlotKey());
        this.manager.showLoadedPage();
    }
}
