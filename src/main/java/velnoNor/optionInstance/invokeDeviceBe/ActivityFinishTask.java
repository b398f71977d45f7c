package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ActivityFinishTask implements Runnable {
    final Activity activity;

    ActivityFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        efficiencyProgrammer.controller.preload(this.activity);
    }
}
