/*
 * Converts each accelerometer reading into an angle from 0 to 359, or NO_ANGLE when near flat, and
 * posts it with the lock flag to the handler as message 888.
 */
package app.core.device.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public class OrientationSensorListener implements SensorEventListener {
  private Handler handler;
  private boolean locked;
  private static final String EMPTY_TAG = "";
  public static final int NO_ANGLE = -1;
  private static final int ROTATION_MODE_A = 0;
  private static final int ROTATION_MODE_B = 2;
  private static final int ROTATION_MODE_C = 1;
  public OrientationSensorListener(Handler handler) {
    this.handler = handler;
  }
  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    float x = -event.values[0];
    float y = -event.values[1];
    float z = -event.values[2];
    // The test below passes when this squared horizontal part is at least half of z squared over
    // two squared; x=y=0, z=9.8 fails and leaves NO_ANGLE.
    float magnitude = x * x + y * y;
    int angle = NO_ANGLE;
    // only compute an angle when the device is not lying flat
    if (magnitude * 4 >= z * z) {
      float oneEightyOverPi = 57.29577957855f;
      float xyAngle = (float) Math.atan2(-y, x);
      // Example with negated values x=0, y=-9.8: atan2(9.8, 0) is 90 degrees, giving angle 0.
      angle = 90 - Math.round(xyAngle * oneEightyOverPi);
      while (angle >= 360) {
        angle -= 360;
      }
      while (angle < 0) {
        angle += 360;
      }
    }
    if (handler != null) {
      // arg2 is 0 when locked, which OrientationHandler reads as locked.
      handler.obtainMessage(888, angle, locked ? 0 : 1).sendToTarget();
    }
  }
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

}
