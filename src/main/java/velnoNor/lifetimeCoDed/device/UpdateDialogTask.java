/*
 * Builds a non-cancellable alert dialog on creaBitmap.getActivity(), using the app's own icon and
 * label as its icon and title, with message and button texts looked up through
 * coverDereference.getLocalizedSetting. When the activity is not finishing, the dialog is shown
 * and then resized to a share of the screen width that depends on orientation. After that,
 * coverDereference.callback.onPrepare is invoked if a callback is set. When the activity is
 * finishing, nothing is shown, the callback is skipped, and only a log entry is written.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import velnoNor.optionInstance.util.AppLogger;

class UpdateDialogTask implements Runnable {
    UpdateDialogTask() {
    }

    public void run() {
        Activity activity = creaBitmap.getActivity();
        PackageManager packageManager = activity.getPackageManager();
        //-----构建对话框-----
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(packageManager.getApplicationIcon(activity.getApplicationInfo()));
        builder.setTitle(packageManager.getApplicationLabel(activity.getApplicationInfo()));
        builder.setMessage(coverDereference.getLocalizedSetting(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{},(byte) 160), activity));
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // one of the two button listeners.
        builder.setCancelable(false);
        builder.setNegativeButton(
                coverDereference.getLocalizedSetting(StringDecryptor.decryptWithSeed((byte) 160, new byte[]{},new byte[]{}), activity),
                new DismissClickListener(this));
        builder.setPositiveButton(
                coverDereference.getLocalizedSetting(StringDecryptor.decryptWithSeed((byte) 160, new byte[]{},new byte[]{}), activity),
                new DialogClickListener(this));
        Dialog dialog = builder.create();
        //-----构建结束----
        if (!activity.isFinishing()) {
            AppLogger.info(StringDecryptor.decryptWithSeed((byte) 160, new byte[]{},new byte[]{}),
                    StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                            new byte[]{},
                            (byte)160)+activity.isFinishing());
            try {
                dialog.show();
                WindowManager wm = (WindowManager) activity.
                        getSystemService(StringDecryptor.decryptWithMiddleSeed(
                                new byte[]{},
                                (byte) 160,
                                new byte[]{}
                        ));
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);

                WindowManager.LayoutParams params = dialog.
                        getWindow().
                        getAttributes();
                // Portrait when taller than wide. For example, a 1080x2340 screen gives
                // (int)(1080*0.9)=972, while a 2340x1080 landscape screen gives
                // (int)(2340*0.5)=1170. A square screen takes the landscape branch.
                if (dm.heightPixels > dm.widthPixels) {
                    /*竖屏*/
                    params.width = (int) (dm.widthPixels *
                            0.9);    // 设置dialog宽度为屏幕的0.9
                } else {
                    /*横屏*/
                    params.width = (int) (dm.widthPixels *
                            0.5);    // 设置dialog宽度为屏幕的0.5
                }
                AppLogger.info(StringDecryptor.decryptWithSeed((byte) 160, new byte[]{},new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)160)
                        +dm.widthPixels+StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)160) + params.width);
                // Writing the changed attributes back resizes the dialog that is already on
                // screen; any failure up to here, including in show, falls to the catch.
                dialog.getWindow().setAttributes(params);
            } catch (Exception e) {
                AppLogger.info(StringDecryptor.decryptWithSeed((byte) 160, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 160, new byte[]{},new byte[]{}) + e.toString());
                AppLogger.warn(StringDecryptor.decryptWithSeed((byte) 160, new byte[]{},new byte[]{}), e.getMessage());
            }
            // Reached whether or not show or resizing threw, as long as the activity was not
            // finishing.
            if (coverDereference.callback != null) {
                coverDereference.callback.onPrepare();
            }
        } else {
            AppLogger.info(StringDecryptor.decryptWithSeed((byte) 160, new byte[]{},new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                    new byte[]{},
                    (byte)160) + activity.isFinishing());
        }
    }
}
