package app.ads.loader;

class RefreshAdsTask implements Runnable {
    final AdController manager;

    RefreshAdsTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showSupportedPage();
    }
}
