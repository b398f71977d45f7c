/*
 * Builds and shows a two-button AlertDialog through one shared instance: the positive button ends
 * the app through ActivityStack, and the negative button only dismisses the dialog.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

public class ConfirmDialog {
    /**
     * Returns the instance held by SingletonHolder, so every caller shares the same object.
     */
    public static ConfirmDialog getInstance() {
        return SingletonHolder.instance;
    }

    public void showDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 28, new byte[]{}));
        builder.setPositiveButton(StringDecryptor.decryptWithSeed((byte) 28, new byte[]{}, new byte[]{}), (dialog1, which) -> ActivityStack.getInstance().killApp(context));
        builder.setNegativeButton(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 28, new byte[]{}), (dialog1, id) -> dialog1.dismiss());
        Dialog dialog = builder.create();
        // Not cancelable, so the back key or a tap outside cannot close it and one of the two
        // buttons must be chosen.
        dialog.setCancelable(false);
        dialog.show();
    }
}
