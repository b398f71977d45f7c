package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import java.util.ArrayList;

import velnoNor.optionInstance.util.AppLogger;

class VibrationRecorder implements Runnable {
    final int pulseMillis;
    final int pauseMillis;

    VibrationRecorder(int pauseMillis, int pulseMillis) {
        this.pauseMillis = pauseMillis;
        this.pulseMillis = pulseMillis;
    }

    @Override
    public void run() {
        try {
            long pause = this.pauseMillis;
            long pulse = this.pulseMillis;
            if (creaBitmap.cachedList == null) {
                creaBitmap.cachedList = new ArrayList<>();
            }
            // Drops the last recorded pair once it has been triggered.
            if (creaBitmap.triggered) {
                creaBitmap.cachedList.remove(creaBitmap.cachedList.size() - 1);
                creaBitmap.cachedList.remove(creaBitmap.cachedList.size() - 1);
                creaBitmap.triggered = false;
            }
            if (creaBitmap.cachedList.size() == 0) {
                creaBitmap.lastTriggerTime = pause;
                creaBitmap.cachedList.add(Long.valueOf(0));
            } else {
                creaBitmap.cachedList.add(Long.valueOf(pause));
            }
            creaBitmap.cachedList.add(Long.valueOf(pulse));
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}), StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}) + e.getMessage());
            AppLogger.warn(StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
