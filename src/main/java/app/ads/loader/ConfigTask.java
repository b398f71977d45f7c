package app.ads.loader;

class ConfigTask implements Runnable {
    final AdController manager;

    ConfigTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showCachedPage();
    }
}
