package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class ShowPlacedAdTask implements Runnable {
    final Activity activity;
    final int slot;
    final int type;
    final String placement;

    ShowPlacedAdTask(Activity activity, int slot, int type, String placement) {
        this.activity = activity;
        this.slot = slot;
        this.type = type;
        this.placement = placement;
    }

    @Override
    public void run() {
        // Slot and type are passed on zero-based
        efficiencyProgrammer.controller.showAdDefault(this.activity, this.slot - 1, this.type - 1, this.placement, false);
    }
}
