package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ShowOrSkipTask implements Runnable {
    final MainThreadDispatchTask owner;
    final Activity activity;

    ShowOrSkipTask(MainThreadDispatchTask owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        efficiencyProgrammer.getController().showOrSkip(activity, false);
    }
}
