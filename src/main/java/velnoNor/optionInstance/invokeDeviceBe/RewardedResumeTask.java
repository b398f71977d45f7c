package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

// Rewarded check after resume: reloads the rewarded kinds of every controller.
class RewardedResumeTask implements Runnable {
    @Override
    public void run() {
        for (AdController plugin : AdRegistry.plugins.values()) {
            plugin.reloadRewardPages();
        }
    }
}
