package app.ads.loader;

class InitTask implements Runnable {
    final AdController manager;

    InitTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showPrimaryReward();
    }
}
