/*
 * Runnable that asks efficiencyProgrammer.controller to destroy an ad for an activity. It holds
 * one-based slot and type numbers until run, so slot 1 and type 2 are passed as 0 and 1.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class DestroyAdTask implements Runnable {
    final Activity activity;
    final int slot;
    final int type;

    DestroyAdTask(Activity activity, int slot, int type) {
        this.activity = activity;
        this.slot = slot;
        this.type = type;
    }

    @Override
    public void run() {
        // Slot and type are passed on zero-based
        efficiencyProgrammer.controller.destroyAd(activity, slot - 1, type - 1);
    }
}
