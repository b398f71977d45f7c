package app.ads.loader;

class ShowLandscapeOpenTask implements Runnable {
    final AdController manager;

    ShowLandscapeOpenTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showLandscapeOpen();
    }
}
