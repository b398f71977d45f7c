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
            if (creaBitmap.hideRunnable != null) {
                creaBitmap.handler.removeCallbacks(creaBitmap.hideRunnable);
            }
            if (creaBitmap.cachedList != null){
                if(!creaBitmap.triggered){
                    creaBitmap.cachedList.add(creaBitmap.lastTriggerTime);
                    creaBitmap.cachedList.add(0L);
                    creaBitmap.triggered = true;
                }

                long[] vibrationPattern = new long[creaBitmap.cachedList.size()];
                creaBitmap.periodMillis = 0;
                for (int i = 0; i < creaBitmap.cachedList.size(); i++) {
                    vibrationPattern[i] = creaBitmap.cachedList.get(i);
                    creaBitmap.periodMillis += creaBitmap.cachedList.get(i);
                }
                for(int i=0;i<creaBitmap.visibilityState;i++){
                    creaBitmap.periodMillis -= vibrationPattern[i];
                }

                if (creaBitmap.handler == null) {
                    creaBitmap.handler = new Handler();
                }
                if (creaBitmap.hideRunnable != null) {
                    creaBitmap.handler.removeCallbacks(creaBitmap.hideRunnable);
                }
                creaBitmap.hideRunnable = new RepeatVibrationTask(this, vibrationPattern);
                creaBitmap.handler.postDelayed(creaBitmap.hideRunnable, this.delayMillis);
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
