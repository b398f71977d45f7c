/*
 * Stops a repeating vibration. It removes creaBitmap.repeatTask from creaBitmap.handler so it is
 * not run again, then cancels the device vibrator and resets periodMillis to 0.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.os.Vibrator;

import velnoNor.optionInstance.util.AppLogger;

class VibratorCanceller implements Runnable {
    final Activity activity;

    VibratorCanceller(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (creaBitmap.repeatTask != null) {
            creaBitmap.handler.removeCallbacks(creaBitmap.repeatTask);
        }
        try {
            ((Vibrator) this.activity.getSystemService(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) 18))).cancel();
            creaBitmap.periodMillis = 0;
        } catch (NullPointerException e) {
            AppLogger.warn(StringDecryptor.decrypt((byte) 18, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
