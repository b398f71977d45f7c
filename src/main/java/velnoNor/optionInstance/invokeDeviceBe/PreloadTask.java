/*
 * Runnable that holds off efficiencyProgrammer.controller.preload for the activity captured at
 * construction until it is run.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class PreloadTask implements Runnable {
    final Activity activity;

    PreloadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        efficiencyProgrammer.controller.preload(this.activity);
    }
}
