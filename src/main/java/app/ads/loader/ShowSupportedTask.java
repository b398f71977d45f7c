package app.ads.loader;

class ShowSupportedTask implements Runnable {
    final AdController manager;

    ShowSupportedTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showSupportedPage();
    }
}
