/*
 * Runnable that polls every AdController in AdRegistry.plugins for its portrait open ad. A created
 * ad that is not showing is armed and loaded with the window start. For the other controllers, at
 * most one per pass starts a new portrait open load on AdRegistry.activity and schedules another
 * poll, but only while the shared AppOpenAdManager.portraitRetryCount is below maxAttempts.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class PortraitOpenPollTask implements Runnable {
final AppOpenAdManager owner;
    final long windowStart;
    final long windowEnd;

    PortraitOpenPollTask(AppOpenAdManager owner, long windowStart, long windowEnd) {
    this.owner = owner;
    this. windowStart =  windowStart;
    this.windowEnd = windowEnd;
    }

@Override
public void run() {
        AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decryptWithSeed((byte) -48, new byte[]{}, new byte[]{}));
        boolean rescheduled = false;
        for (AdController ad  : AdRegistry.plugins.values()) {
            if (ad.isPortraitOpenCreated() && !ad.isPortraitOpenShowing()) {
                ad.armPortraitOpen(true);
                ad.loadArmedOpen(windowStart);
            } else {
                AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48) + ad.getSlotKey());

                // portraitRetryCount is static and is increased only here, so the cap spans all
                // passes. For example, with maxAttempts 3, three passes reschedule and the fourth
                // does not.
                if (!rescheduled && AppOpenAdManager.portraitRetryCount < AppOpenAdManager.maxAttempts) {
                    rescheduled = true;
                    ad.loadPortraitOpen(AdRegistry.activity);
                    owner.schedulePortraitPoll(windowStart, windowEnd);
                    AppOpenAdManager.portraitRetryCount++;  //Счёт ретраев
                }
            }
           }

    }
}
