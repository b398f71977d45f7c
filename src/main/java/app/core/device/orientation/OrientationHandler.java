/*
 * Turns angle messages from OrientationSensorListener into landscape or reverse-landscape requests
 * for the activity it was built with. Only while locked, an angle strictly between 45 and 135
 * selects reverse landscape and one strictly between 225 and 315 selects landscape. The same side
 * must keep arriving for over HOLD_MS from when it was first seen.
 */
package app.core.device.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.optionInstance.util.AppLogger;

public class OrientationHandler extends Handler {
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_RIGHT = 0;
    private static final int SIDE_NONE = -1;
    private static final int HOLD_MS = 500;
    private static final String EMPTY_TAG = "";
    private Activity activity;
    private int lastSide = SIDE_NONE;
    private long lastChangeTime = 0;

    public OrientationHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
      // While ActivityStack.running is true every message is dropped, super call included.
      if(ActivityStack.running) return;
      // 888: angle messages from OrientationSensorListener
      if (msg.what == 888) {
        int rotation = msg.arg1;
        boolean locked = msg.arg2 == 0;
        int side;
        if (!locked) {
          side = SIDE_NONE;
        } else if (rotation > 45 && rotation < 135) {
          side = SIDE_LEFT;
        } else if (rotation > 225 && rotation < 315) {
          side = SIDE_RIGHT;
        } else {
          side = SIDE_NONE;
        }
        if (side != SIDE_NONE) {
          // the side must be held for HOLD_MS before the orientation changes
          if (side != lastSide) {
            lastSide = side;
            lastChangeTime = System.currentTimeMillis();
          } else {
            // Example: left first seen at 0 ms, a message at 300 ms does nothing, one at 600 ms
            // sets reverse landscape; lastChangeTime is not reset, so later left messages set it
            // again.
            long elapsed = System.currentTimeMillis() - lastChangeTime;
            if (elapsed > HOLD_MS) {
              int newOrientation = (side == SIDE_LEFT) ?
                  ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE :
                  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
              try {
                activity.setRequestedOrientation(newOrientation);
              } catch (Exception e) {
                AppLogger.warn(EMPTY_TAG, e.getMessage());
              }
            }
          }
        } else {
          // Leaving a side clears it, so coming back restarts the hold timer.
          if (lastSide != SIDE_NONE) {
            lastSide = SIDE_NONE;
            lastChangeTime = System.currentTimeMillis();
          }
        }
      }
        super.handleMessage(msg);
    }
}
