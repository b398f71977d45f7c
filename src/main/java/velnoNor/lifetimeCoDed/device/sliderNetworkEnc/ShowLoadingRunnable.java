/*
 * Posted by robustCoCombo.expressionReg to run on the UI thread. It creates the shared
 * loadingDialog on first use and shows it unless it is already running.
 */
package velnoNor.lifetimeCoDed.device.sliderNetworkEnc;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.lifetimeCoDed.staSig.imageloader.ImagePopupHost;
import velnoNor.optionInstance.util.AppLogger;

class ShowLoadingRunnable implements Runnable {
    final Activity activity;

    ShowLoadingRunnable(Activity activity) { this.activity = activity; }

    @Override
    public void run() {
        AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -110, new byte[]{}),
                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -110, new byte[]{}));

        // The dialog is created only once and kept in the static field, so later runs reuse the
        // one bound to the first activity even when a different activity is passed in.
        if (robustCoCombo.loadingDialog == null) {
            robustCoCombo.loadingDialog = new ImagePopupHost(
                    activity, "",
                    StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -110, new byte[]{})
            );
        }

        // isRunning prevents a second show while the dialog is up; a repeated request in that
        // state only logs a warning.
        if (robustCoCombo.loadingDialog != null && !robustCoCombo.loadingDialog.isRunning()) {
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -110, new byte[]{}),
                    StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -110));
            robustCoCombo.loadingDialog.show();
        } else {
            AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -110, new byte[]{}),
                    StringDecryptor.decryptWithSeed((byte) -110, new byte[]{}, new byte[]{}));
        }
    }
}
