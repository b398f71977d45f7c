package app.ads.loader;

import android.app.Activity;

class ActivityLaunchTask implements Runnable {
    final AdController host;
    final Activity activity;

    ActivityLaunchTask(AdController host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void run() {
        host.loadSession(activity);
    }
}
