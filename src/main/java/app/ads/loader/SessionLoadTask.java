/*
 * A Runnable that, when run, calls loadSession on the captured AdController with the Activity
 * fixed at construction.
 */
package app.ads.loader;

import android.app.Activity;

class SessionLoadTask implements Runnable {
    final AdController host;
    final Activity activity;

    SessionLoadTask(AdController host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void run() {
        host.loadSession(activity);
    }
}
