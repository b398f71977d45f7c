/*
 * Dialog button handler that dismisses the dialog and calls coverDereference.callback's onCancel
 * when a callback is set. It then calls coverDereference.quitForUpdate.
 */
package velnoNor.lifetimeCoDed.device;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final UpdateDialogTask owner;

    DialogClickListener(UpdateDialogTask updateDialog) {
        this.owner = updateDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (coverDereference.callback != null) {
            coverDereference.callback.onCancel();
        }
        coverDereference.quitForUpdate();
    }
}
