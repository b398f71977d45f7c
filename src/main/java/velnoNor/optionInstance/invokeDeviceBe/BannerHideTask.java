/*
 * Reverses the banner state that ShowAdTask sets up. It cancels robArgument's scheduled work,
 * clears both RateLimiter flags and asks every registered AdController to update its banner
 * visibility. The persistent flag decides whether the shared AdController.bannerShown is cleared.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class BannerHideTask implements Runnable {
    final boolean persistent;

    BannerHideTask(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public void run() {
        AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) -109), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
        robArgument.cancelScheduled();
        // This check must come before the flags are cleared below. A timestamp is marked only when
        // isActive and isBlocked are both set and RemoteSettings.isFlag20 is off.
        if (RateLimiter.isActive && RateLimiter.isBlocked && !RemoteSettings.isFlag20()) {
            RateLimiter.markTimestamp();
        }
        // Only a non-persistent hide clears bannerShown, matching ShowAdTask, which sets it only
        // for non-persistent shows.
        if (!this.persistent) {
            AdController.bannerShown = false;
            AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -109, new byte[0]));
        } else {
            AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
        }
        RateLimiter.isActive = false;
        RateLimiter.isBlocked = false;
        // This loop runs after the flags are reset, so each controller updates with them cleared.
        for (AdController ctrl : AdRegistry.plugins.values()) {
            AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]) + ctrl.getSlotKey());
            ctrl.updateBannerVisibility();
        }
    }
}
