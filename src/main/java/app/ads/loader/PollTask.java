package app.ads.loader;

class PollTask implements Runnable {
    final AdController manager;

    PollTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showHoldPage();
    }
}
