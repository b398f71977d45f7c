package app.ads.loader;

class ShowCachedTask implements Runnable {
    final AdController manager;

    ShowCachedTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showCachedPage();
    }
}
