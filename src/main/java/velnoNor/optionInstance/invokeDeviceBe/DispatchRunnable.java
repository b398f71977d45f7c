/*
 * Runnable that walks every AdController in AdRegistry.plugins once and arms and loads the
 * landscape bound for each controller whose landscape bound is created but whose banner is not
 * ready. Every other controller is logged with its slot key and creation flags. The first such
 * controller in a pass asks the owning ActivityBinder to post another check over the same window.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class DispatchRunnable implements Runnable {
    final ActivityBinder owner;
    /**
     * windowStart goes unchanged to loadArmedBound, and both bounds go unchanged to postCheck, so
     * a rescheduled check keeps the same window.
     */
    final long windowStart;
    final long windowEnd;
DispatchRunnable(ActivityBinder owner, long windowStart, long windowEnd) {
        this.owner = owner;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

@Override
public void run() {
AppLogger.debug(ActivityBinder.logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 91, new byte[]{}));
// Local to one run, so each pass can post at most one new check, however many controllers fail the
// test.
boolean rescheduled = false;

for (AdController controller : AdRegistry.plugins.values()) {
        if (controller.isLandscapeBoundCreated() &&  !controller.isBannerReady()) {
        controller.armBound(true);
        controller.loadArmedBound(windowStart);
        } else {
        AppLogger.debug(ActivityBinder.logTag, StringDecryptor.decryptWithSeed((byte) 91, new byte[]{}, new byte[]{})
        + controller.getSlotKey()
        + StringDecryptor.decryptWithSeed((byte) 91, new byte[]{}, new byte[]{})
        + controller.isLandscapeBoundCreated()
        + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 91, new byte[]{})
        + controller.isPortraitBoundCreated()
        + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 91, new byte[]{})
        );

        // Повторная проверка ставится не больше одного раза за проход
        if (!rescheduled) {
            rescheduled = true;
            owner.postCheck(windowStart, windowEnd);
            }
        }
        }
}
}
