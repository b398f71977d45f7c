package app.ads.loader;

class LoadTask implements Runnable {
    final AdController manager;

    LoadTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.markLoadStarted(this.manager.getSlotKey());
        this.manager.showLoadedPage();
    }
}
