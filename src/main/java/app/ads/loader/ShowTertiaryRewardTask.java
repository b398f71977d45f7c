package app.ads.loader;

class ShowTertiaryRewardTask implements Runnable {
    final AdController manager;

    ShowTertiaryRewardTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showTertiaryReward();
    }
}
