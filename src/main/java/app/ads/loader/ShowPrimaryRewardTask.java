/*
 * Runnable that defers a call to the controller's showPrimaryReward until it is run.
 */
package app.ads.loader;

class ShowPrimaryRewardTask implements Runnable {
    final AdController manager;

    ShowPrimaryRewardTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showPrimaryReward();
    }
}
