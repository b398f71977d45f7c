/*
 * Static throttle that stores the time of the last marked event and lets callers proceed only
 * after a remotely set interval has passed. The interval is RemoteSettings.getRatio09() seconds
 * converted to milliseconds, and it applies only while RemoteSettings.isFlag02() is true.
 * markTimestamp must be called when the throttled event happens; until then lastTimestamp is 0, so
 * the first check passes.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;

public class   RateLimiter {
    private static String logTag = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -44);

    // Переменная для хранения времени
    protected static long lastTimestamp = 0;
    public static boolean isBlocked = false;
    public static boolean isActive = false;

    public static void markTimestamp() {
        AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -44, new byte[]{}));
        lastTimestamp = System.currentTimeMillis();
    }

    public static boolean canProceed() {
        AppLogger.debug(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -44));
        if (RemoteSettings.isFlag02()) {
            // Если флаг02 включён, проверяем, прошёл ли интервал
            long interval = (long) (RemoteSettings.getRatio09() * 1000);
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -44, new byte[]{}) + (System.currentTimeMillis() - lastTimestamp));
            // The comparison is strict: with a 2000 ms interval, exactly 2000 ms after the mark is
            // still blocked.
            if (System.currentTimeMillis() - lastTimestamp > interval) {
                return true; // Время прошло
            } else {
                return false; // Время не прошло
            }
        }
        return true; // флаг02 выключен, ограничение отключено
    }

    /**
     * Milliseconds until the interval since lastTimestamp ends, and negative once it has passed.
     * For example, a mark at 10000 with a 3000 ms interval, read at 14000, gives -1000. The flag
     * is not checked here.
     */
    protected static long remainingDelay() {
        long interval = (long) (RemoteSettings.getRatio09() * 1000);
        long lastTimerTime = lastTimestamp + interval;
        long now = System.currentTimeMillis();
        return lastTimerTime - now;
    }
}
