package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import java.util.ArrayList;

import velnoNor.optionInstance.util.AppLogger;

class TimestampRecorder implements Runnable {
    final int end;
    final int start;

    TimestampRecorder(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public void run() {
        try {
            long startValue = this.start;
            long endValue = this.end;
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
                creaBitmap.lastTriggerTime = startValue;
                creaBitmap.cachedList.add(Long.valueOf(0));
            } else {
                creaBitmap.cachedList.add(Long.valueOf(startValue));
            }
            creaBitmap.cachedList.add(Long.valueOf(endValue));
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}), StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}) + e.getMessage());
            AppLogger.warn(StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
