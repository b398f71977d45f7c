/*
 * Callback that, once notified of finishing, asks the owning InterstitialManager to load and show
 * an ad for the stored activity.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import android.app.Activity;

import app.ads.loader.FinishListener;

class DialogRunnable implements FinishListener {
    final InterstitialManager owner;
    final Activity activity;

    DialogRunnable(InterstitialManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void onFinished() {
        owner.loadAndShowAd(activity, false, false, true);
    }
}
