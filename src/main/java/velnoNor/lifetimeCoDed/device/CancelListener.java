/*
 * Reports a dialog cancellation to forwardOverrideCon as button code 2, paired with the currently
 * selected index.
 */
package velnoNor.lifetimeCoDed.device;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final DialogButtonSetup owner;

    CancelListener(DialogButtonSetup dialogButtonSetup) {
        this.owner = dialogButtonSetup;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        forwardOverrideCon.reportResult(forwardOverrideCon.selectedIndex, 2);
    }
}
