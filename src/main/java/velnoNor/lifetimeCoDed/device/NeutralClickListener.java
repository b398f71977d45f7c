package velnoNor.lifetimeCoDed.device;

import android.content.DialogInterface;

/**
 * This class is a listener for the neutral button on a dialog.
 *
 */
class NeutralClickListener implements DialogInterface.OnClickListener {
  final NeutralButtonTask owner;

  NeutralClickListener(NeutralButtonTask owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    forwardOverrideCon.reportResult(forwardOverrideCon.selectedIndex, 1);
  }
}
