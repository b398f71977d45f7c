package app.ads.loader;

class ShowTertiaryRewardTask implements Runnable {
    final AdController manager;

    ShowTertiaryRewardTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showTertiaryReward();
    }
}
