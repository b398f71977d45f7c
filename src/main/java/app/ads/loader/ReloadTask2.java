package app.ads.loader;

class ReloadTask2 implements Runnable {
    final AdController manager;

    ReloadTask2(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showTertiaryReward();
    }
}
