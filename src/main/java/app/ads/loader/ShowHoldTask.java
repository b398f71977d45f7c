package app.ads.loader;

class ShowHoldTask implements Runnable {
    final AdController manager;

    ShowHoldTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showHoldPage();
    }
}
