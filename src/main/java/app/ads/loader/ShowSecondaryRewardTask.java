package app.ads.loader;

class ShowSecondaryRewardTask implements Runnable {
    final AdController manager;

    ShowSecondaryRewardTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showSecondaryReward();
    }
}
