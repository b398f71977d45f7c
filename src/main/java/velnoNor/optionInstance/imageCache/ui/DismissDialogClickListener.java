/*
 * Negative-button handler for the exit dialog. It only dismisses the dialog and leaves the app
 * running.
 */
package velnoNor.optionInstance.imageCache.ui;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener
{
    final DialogUtils dialogUtils;

    DismissDialogClickListener(final DialogUtils dialogUtils)
    {
        this.dialogUtils = dialogUtils;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }

}
