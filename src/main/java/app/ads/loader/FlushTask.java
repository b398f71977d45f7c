package app.ads.loader;

class FlushTask implements Runnable {
    final AdController manager;

    FlushTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showEcpmPage();
    }
}
