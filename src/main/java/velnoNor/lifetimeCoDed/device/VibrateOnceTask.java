/*
 * Looks up the Vibrator system service from the given activity and vibrates once for
 * durationMillis milliseconds.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.os.Vibrator;

import velnoNor.optionInstance.util.AppLogger;

/**
 * This class is a task that is used to vibrate the device.
 *
 */
class VibrateOnceTask implements Runnable {
  final Activity activity;

  final long durationMillis;

  VibrateOnceTask(Activity activity, long durationMillis) {
    this.activity = activity;
    this.durationMillis = durationMillis;
  }

  @Override
  public void run() {
    try {
      Vibrator vibrator = (Vibrator) activity.getSystemService(
          StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) 17));
      vibrator.vibrate(durationMillis);
    } catch (NullPointerException e) {
      // Only a NullPointerException is caught, such as when getSystemService returns null; it is
      // logged and the task ends without vibrating.
      AppLogger.warn(StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}), e.getMessage());
    }
  }
}
