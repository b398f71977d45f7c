package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ActivityRunnable implements Runnable {
    final Activity activity;

    ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SessionBridge.manager.scheduleInit(activity);
    }
}
