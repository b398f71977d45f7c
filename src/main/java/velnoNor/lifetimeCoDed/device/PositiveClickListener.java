package velnoNor.lifetimeCoDed.device;

import android.content.DialogInterface;

/**
 * This class is a click listener that reports a result of 0 for the selected index.
 *
 */
class PositiveClickListener implements DialogInterface.OnClickListener {
  final ButtonTask owner;

  PositiveClickListener(ButtonTask owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    forwardOverrideCon.reportResult(forwardOverrideCon.selectedIndex, 0);
  }
}
