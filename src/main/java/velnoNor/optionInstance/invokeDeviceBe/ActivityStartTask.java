/*
 * Runnable that, when run, calls efficiencyProgrammer.getController().showOrSkip with its stored
 * activity and false, so the call can be posted and run later.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ActivityStartTask implements Runnable {
    final ActivityBinder owner;
    final Activity activity;

    ActivityStartTask(ActivityBinder owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        efficiencyProgrammer.getController().showOrSkip(this.activity, false);
    }
}
