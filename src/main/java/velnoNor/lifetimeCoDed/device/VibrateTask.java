/*
 * Plays the shared vibration pattern held in creaBitmap at once. It drops any pending delayed
 * repeat, closes the pattern a single time, copies the segments into a long array, recomputes
 * creaBitmap.periodMillis and starts the vibrator. VibrationScheduler runs the same preparation on
 * the same shared fields but posts a delayed start instead.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.os.Vibrator;

import velnoNor.optionInstance.util.AppLogger;

class VibrateTask implements Runnable {
    final Activity activity;
    final boolean repeat;

    VibrateTask(Activity activity, boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    public void run() {
        try {
            // Removing the pending RepeatVibrationTask keeps a delayed restart from overriding
            // this immediate playback.
            if (creaBitmap.repeatTask != null) {
                creaBitmap.handler.removeCallbacks(creaBitmap.repeatTask);
            }
            if (creaBitmap.patternSegments != null) {
                // Closing appends firstPauseMillis and then 0 to the list; patternClosed keeps
                // later runs from appending them again.
                if(!creaBitmap.patternClosed){
                    creaBitmap.patternSegments.add(creaBitmap.firstPauseMillis);
                    creaBitmap.patternSegments.add(0L);
                    creaBitmap.patternClosed = true;
                }

                long[] vibrationPattern = new long[creaBitmap.patternSegments.size()];
                creaBitmap.periodMillis = 0;
                for (int i = 0; i < creaBitmap.patternSegments.size(); i++) {
                    vibrationPattern[i] = creaBitmap.patternSegments.get(i);
                    creaBitmap.periodMillis += creaBitmap.patternSegments.get(i);
                }
                // periodMillis ends as the sum of the segments from patternIndex onward. For
                // example, segments [0,200,100,300] total 600: patternIndex 1 subtracts 0 to give
                // 600, and patternIndex 2 subtracts 0 and 200 to give 400.
                for(int i=0;i<creaBitmap.patternIndex;i++){
                    creaBitmap.periodMillis -= vibrationPattern[i];
                }

                try {
                    Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131));
                    vibrator.cancel();//取消上一次震动
                    vibrator.vibrate(vibrationPattern, repeat ? 0 : -1);
                } catch (NullPointerException e) {
                    AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), e.getMessage());
                }
                // Stamped even when the vibrator call failed with NullPointerException, because
                // that exception is caught above.
                creaBitmap.lastVibrationTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131) + e.getMessage());
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), e.getMessage());
        }
    }
}
