package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ActivityLaunchTask implements Runnable {
    final Activity activity;
    final int x;
    final int y;
    final String pid;

    ActivityLaunchTask(Activity activity, int x, int y, String pid) {
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.pid = pid;
    }

    @Override
    public void run() {
        // Coordinates are passed on zero-based
        efficiencyProgrammer.controller.showAdDefault(this.activity, this.x - 1, this.y - 1, this.pid, false);
    }
}
