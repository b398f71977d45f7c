/*
 * Applies a lock request on the UI thread: records it in restored and savedLocked so isLocked
 * returns it, passes it to the sensor listener if one exists, then calls applyOrientation.
 */
package app.core.device.orientation;

import app.config.StringDecryptor;

import android.app.Activity;
import android.view.WindowManager;

import velnoNor.optionInstance.util.AppLogger;

class OrientationRunnable implements Runnable {
  final boolean locked;
  final Activity activity;
  OrientationRunnable(boolean locked, Activity activity) {
    this.locked   = locked;
    this.activity = activity;
  }
  @Override
  public void run() {
    OrientationController.restored    = true;
    OrientationController.savedLocked = locked;
    if (OrientationController.sensorListener != null) {
      OrientationController.sensorListener.setLocked(locked);
    }
    // When unlocking from landscape, the rotation is saved before applyOrientation switches to
    // portrait, so a later lock returns to the same landscape side.
    if (!locked) {
      int requestedOrientation = activity.getRequestedOrientation();
      if (OrientationController.isFixedOrientation(requestedOrientation)) {
        WindowManager wm = (WindowManager)
            activity.getSystemService(StringDecryptor.decode((byte) 122, new byte[]{}, new byte[]{}));
        OrientationController.lastRotation = wm.getDefaultDisplay().getRotation();
        AppLogger.warn(OrientationController.logTag, StringDecryptor.reveal(new byte[]{}, (byte) 122, new byte[]{}) + OrientationController.lastRotation);
      }
    }
    OrientationController.applyOrientation(locked);
  }
}
