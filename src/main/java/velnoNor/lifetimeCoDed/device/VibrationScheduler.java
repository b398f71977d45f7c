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
            if (OverlayController.hideRunnable != null) {
                OverlayController.handler.removeCallbacks(OverlayController.hideRunnable);
            }
            if (OverlayController.cachedList != null){
                if(!OverlayController.triggered){
                    OverlayController.cachedList.add(OverlayController.lastTriggerTime);
                    OverlayController.cachedList.add(0L);
                    OverlayController.triggered = true;
                }

                long[] vibrationPattern = new long[OverlayController.cachedList.size()];
                OverlayController.periodMillis = 0;
                for (int i = 0; i < OverlayController.cachedList.size(); i++) {
                    vibrationPattern[i] = OverlayController.cachedList.get(i);
                    OverlayController.periodMillis += OverlayController.cachedList.get(i);
                }
                for(int i=0;i<OverlayController.visibilityState;i++){
                    OverlayController.periodMillis -= vibrationPattern[i];
                }

                if (OverlayController.handler == null) {
                    OverlayController.handler = new Handler();
                }
                if (OverlayController.hideRunnable != null) {
                    OverlayController.handler.removeCallbacks(OverlayController.hideRunnable);
                }
                OverlayController.hideRunnable = new RepeatVibrationTask(this, vibrationPattern);
                OverlayController.handler.postDelayed(OverlayController.hideRunnable, this.delayMillis);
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
