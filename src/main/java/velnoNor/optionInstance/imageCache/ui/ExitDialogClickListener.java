/*
 * Positive-button handler for the exit dialog. It dismisses the dialog first, then asks
 * ActivityStack to finish all activities, kill the app's processes and exit the VM.
 */
package velnoNor.optionInstance.imageCache.ui;

import android.content.Context;
import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener
{
    final DialogUtils dialogUtils;
    final Context     context;

    ExitDialogClickListener(final DialogUtils dialogUtils, final Context context)
    {
        this.dialogUtils = dialogUtils;
        this.context = context;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        ActivityStack.getInstance().killApp(context);
    }

}
