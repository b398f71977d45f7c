package velnoNor.lifetimeCoDed.staSig.events;

import android.app.Activity;

/**
 * Runs AttributionManager.connectSdk for the given activity.
 */
class SdkConnectTask implements Runnable {

    final Activity activity;

    SdkConnectTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to connectSdk.
     */
    @Override
    public void run() {
        AttributionManager.connectSdk(activity);
    }
}
