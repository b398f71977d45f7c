package app.ads.loader;

class CleanupTask implements Runnable {
    final AdController manager;

    CleanupTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showLandscapeOpen();
    }
}
