/*
 * Reacts to the negative button by reporting the controller's currently selected index together
 * with button code 2.
 */
package velnoNor.lifetimeCoDed.device;

import android.content.DialogInterface;

/**
 * Handles negative button presses and reports outcomes.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {
    final DialogButtonSetup owner;

    NegativeClickListener(
            DialogButtonSetup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Code 2 marks the negative button to reportResult. The index is read from controller
        // state at click time, not taken from which.
        forwardOverrideCon.reportResult(forwardOverrideCon.selectedIndex, 2);
    }
}
