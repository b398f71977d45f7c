/*
 * Appends one pause/pulse pair of millisecond durations to the shared list
 * creaBitmap.patternSegments, creating the list on first use.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import java.util.ArrayList;

import velnoNor.optionInstance.util.AppLogger;

class VibrationRecorder implements Runnable {
    final int pulseMillis;
    final int pauseMillis;

    /**
     * Argument order is pause first, then pulse, the reverse of the field declarations.
     */
    VibrationRecorder(int pauseMillis, int pulseMillis) {
        this.pauseMillis = pauseMillis;
        this.pulseMillis = pulseMillis;
    }

    @Override
    public void run() {
        try {
            long pause = this.pauseMillis;
            long pulse = this.pulseMillis;
            if (creaBitmap.patternSegments == null) {
                creaBitmap.patternSegments = new ArrayList<>();
            }
            // Drops the closing pair once the pattern has been closed.
            if (creaBitmap.patternClosed) {
                creaBitmap.patternSegments.remove(creaBitmap.patternSegments.size() - 1);
                creaBitmap.patternSegments.remove(creaBitmap.patternSegments.size() - 1);
                creaBitmap.patternClosed = false;
            }
            // The first pair stores its pause in firstPauseMillis and puts 0 in its slot. For
            // example, calls with (pause 300, pulse 100) and then (200, 50) give the list [0, 100,
            // 200, 50] with firstPauseMillis 300.
            if (creaBitmap.patternSegments.size() == 0) {
                creaBitmap.firstPauseMillis = pause;
                creaBitmap.patternSegments.add(Long.valueOf(0));
            } else {
                creaBitmap.patternSegments.add(Long.valueOf(pause));
            }
            creaBitmap.patternSegments.add(Long.valueOf(pulse));
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}), StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}) + e.getMessage());
            AppLogger.warn(StringDecryptor.decrypt((byte) 17, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
