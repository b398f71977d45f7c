package app.ads.loader;

class ShowSecondaryRewardTask implements Runnable {
    final AdController manager;

    ShowSecondaryRewardTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showSecondaryReward();
    }
}
