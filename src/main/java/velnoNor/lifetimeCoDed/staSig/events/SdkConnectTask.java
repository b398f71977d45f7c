package velnoNor.lifetimeCoDed.staSig.events;

import android.app.Activity;

/**
 * Runs TenjinTracker.connectSdk for the given activity.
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
        TenjinTracker.connectSdk(activity);
    }
}
