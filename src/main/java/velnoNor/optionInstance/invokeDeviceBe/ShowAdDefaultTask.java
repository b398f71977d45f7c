/*
 * Defers a default ad show to a Runnable that keeps the activity, slot and type until it runs.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ShowAdDefaultTask implements Runnable {
    final Activity activity;
    final int slot;
    final int type;

    ShowAdDefaultTask(final Activity activity, final int slot, final int type) {
        this.activity = activity;
        this.slot = slot;
        this.type = type;
    }

    @Override
    public void run() {
        // Slot and type arrive 1-based and are passed 0-based, so slot 1 becomes index 0.
        efficiencyProgrammer.controller.showAdDefault(activity, slot - 1, type - 1, "", false);
    }
}
