package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class PushRunnable implements Runnable {
final AppOpenAdManager owner;
    final long windowStart;
    final long windowEnd;

    PushRunnable(AppOpenAdManager owner, long windowStart, long windowEnd) {
    this.owner = owner;
    this. windowStart =  windowStart;
    this.windowEnd = windowEnd;
    }

@Override
public void run() {
        AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decryptWithSeed((byte) -48, new byte[]{}, new byte[]{}));
        boolean bot1 = false;
        for (AdController adShow  : AdRegistry.plugins.values()) {
            if (adShow.isPortraitOpenCreated() && !adShow.isPortraitOpenShowing()) {
                adShow.armPortraitOpen(true);
                adShow.postDelayed(windowStart);
            } else {
                AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48) + adShow.getSlotKey());

                if (!bot1 && AppOpenAdManager.portraitRetryCount < AppOpenAdManager.maxAttempts) {
                    bot1 = true;
                    adShow.beginLoad(AdRegistry.activity);
                    owner.scheduleTimeout(windowStart, windowEnd);
                    AppOpenAdManager.portraitRetryCount++;  //Счёт ретраев
                }
            }
           }

    }
}
