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
            if (OverlayController.hideRunnable != null) {
                OverlayController.handler.removeCallbacks(OverlayController.hideRunnable);
            }
            if (OverlayController.cachedList != null) {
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

                try {
                    Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131));
                    vibrator.cancel();//取消上一次震动
                    vibrator.vibrate(vibrationPattern, repeat ? 0 : -1);
                } catch (NullPointerException e) {
                    AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), e.getMessage());
                }
                OverlayController.lastVibrationTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131) + e.getMessage());
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), e.getMessage());
        }
    }
}
