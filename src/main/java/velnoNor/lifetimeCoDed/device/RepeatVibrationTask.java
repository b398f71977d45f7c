/*
 * Delayed step posted by VibrationScheduler. It cancels any running vibration and restarts the
 * given pattern, unless creaBitmap.patternIndex is -1, in which case it only resets
 * creaBitmap.periodMillis to 0.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.os.Vibrator;

import velnoNor.optionInstance.util.AppLogger;

class RepeatVibrationTask implements Runnable {
    final VibrationScheduler owner;
    final long[] pattern;

    RepeatVibrationTask(VibrationScheduler owner, long[] pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    public void run() {
        try {
            Vibrator vibrator = (Vibrator) this.owner.activity.getSystemService(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 128, new byte[]{}));
            vibrator.cancel();//取消上一次震动
            if (creaBitmap.patternIndex != -1) {
                // A repeat index of 0 loops the whole pattern until it is cancelled, and -1 plays
                // it once; the choice comes from the scheduler's repeat flag.
                vibrator.vibrate(pattern, this.owner.repeat ? 0 : -1);
                creaBitmap.lastVibrationTime = System.currentTimeMillis();
            }else{
                creaBitmap.periodMillis = 0;
            }
        } catch (NullPointerException e) {
            AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 128, new byte[]{}), e.getMessage());
        }
    }
}
