/*
 * Runnable that, when run, passes the stored activity to SessionBridge.manager.initAndRegister on
 * whichever thread or executor runs it.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ActivityTask implements Runnable {
    final Activity activity;
    ActivityTask(Activity activity) { this.activity = activity; }
    @Override public void run() { SessionBridge.manager.initAndRegister(activity); }
}
