/*
 * Runnable that, when run, reports its stored activity to
 * efficiencyProgrammer.controller.onActivityChanged, so the call can be posted for later.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ActivityRecreateTask implements Runnable {
    final Activity activity;

    ActivityRecreateTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        efficiencyProgrammer.controller.onActivityChanged(this.activity);
    }
}
