package velnoNor.lifetimeCoDed.device;

import android.content.DialogInterface;

/**
 * This class is a click listener that dismisses the dialog and notifies the callback.
 *
 */
class DismissClickListener implements DialogInterface.OnClickListener {
  final UpdateDialogTask owner;

  DismissClickListener(UpdateDialogTask owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (coverDereference.callback != null) {
      coverDereference.callback.onConfirm();
    }
  }
}
