/*
 * Prepares the shared creaBitmap pattern the same way VibrateTask does, but instead of vibrating
 * it posts a RepeatVibrationTask on creaBitmap.handler after delayMillis. At most one such task is
 * tracked: any earlier one is removed before the new one is stored in creaBitmap.repeatTask. The
 * posted task reads activity and repeat back through this scheduler.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.os.Handler;

import velnoNor.optionInstance.util.AppLogger;

class VibrationScheduler implements Runnable {
    final Activity activity;
    final boolean repeat;
    final long delayMillis;

    VibrationScheduler(Activity activity, boolean repeat, long delayMillis) {
        this.activity = activity;
        this.repeat = repeat;
        this.delayMillis = delayMillis;
    }

    public void run() {
        try {
            if (creaBitmap.repeatTask != null) {
                creaBitmap.handler.removeCallbacks(creaBitmap.repeatTask);
            }
            if (creaBitmap.patternSegments != null){
                if(!creaBitmap.patternClosed){
                    creaBitmap.patternSegments.add(creaBitmap.firstPauseMillis);
                    creaBitmap.patternSegments.add(0L);
                    creaBitmap.patternClosed = true;
                }

                // The segments are copied into a new array now, so segments added after scheduling
                // do not change what the delayed task plays.
                long[] vibrationPattern = new long[creaBitmap.patternSegments.size()];
                creaBitmap.periodMillis = 0;
                for (int i = 0; i < creaBitmap.patternSegments.size(); i++) {
                    vibrationPattern[i] = creaBitmap.patternSegments.get(i);
                    creaBitmap.periodMillis += creaBitmap.patternSegments.get(i);
                }
                for(int i=0;i<creaBitmap.patternIndex;i++){
                    creaBitmap.periodMillis -= vibrationPattern[i];
                }

                // new Handler() binds to the calling thread's Looper, so on a thread without one
                // it throws, and the catch below only logs.
                if (creaBitmap.handler == null) {
                    creaBitmap.handler = new Handler();
                }
                // Removed again just before the field is replaced, since the old reference is lost
                // after the assignment below.
                if (creaBitmap.repeatTask != null) {
                    creaBitmap.handler.removeCallbacks(creaBitmap.repeatTask);
                }
                creaBitmap.repeatTask = new RepeatVibrationTask(this, vibrationPattern);
                creaBitmap.handler.postDelayed(creaBitmap.repeatTask, this.delayMillis);
            }
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), StringDecryptor.decryptWithMiddleSeed(
                    new byte[]{},
                    (byte) 131,
                    new byte[]{}
            ) + e.getMessage());
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), e.getMessage());
        }
    }
}
