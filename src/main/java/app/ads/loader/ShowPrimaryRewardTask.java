package app.ads.loader;

class ShowPrimaryRewardTask implements Runnable {
    final AdController manager;

    ShowPrimaryRewardTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showPrimaryReward();
    }
}
