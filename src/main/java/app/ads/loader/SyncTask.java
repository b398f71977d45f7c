package app.ads.loader;

class SyncTask implements Runnable {
    final AdController manager;

    SyncTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showRevenuePage();
    }
}
