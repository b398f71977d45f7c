package app.ads.loader;

class RefreshTask2 implements Runnable {
    final AdController manager;

    RefreshTask2(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showSecondaryReward();
    }
}
