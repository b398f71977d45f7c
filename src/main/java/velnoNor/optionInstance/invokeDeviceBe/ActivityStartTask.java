package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ActivityStartTask implements Runnable {
    final ActivityLifecycleHandler owner;
    final Activity activity;

    ActivityStartTask(ActivityLifecycleHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        efficiencyProgrammer.getController().start(this.activity, false);
    }
}
