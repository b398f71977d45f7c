/*
 * Posted by robustCoCombo.pairIteration to run on the UI thread; it calls updateCountdown on the
 * shared loadingDialog.
 */
package velnoNor.lifetimeCoDed.device.sliderNetworkEnc;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.optionInstance.util.AppLogger;

class DismissLoadingRunnable implements Runnable {
    final Activity activity;

    DismissLoadingRunnable(Activity activity) { this.activity = activity; }

    @Override
    public void run() {
        // Skips when ShowLoadingRunnable never created the dialog or when the activity is
        // finishing.
        if (robustCoCombo.loadingDialog != null && !activity.isFinishing()) {
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -110, new byte[]{}),
                    StringDecryptor.decryptWithSeed((byte) -110, new byte[]{}, new byte[]{}));
            robustCoCombo.loadingDialog.updateCountdown();
        }
    }
}
