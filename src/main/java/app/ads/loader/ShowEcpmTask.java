package app.ads.loader;

class ShowEcpmTask implements Runnable {
    final AdController manager;

    ShowEcpmTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showEcpmPage();
    }
}
