/*
 * Tries to show one banner from the registered AdControllers. It first resets controllers that
 * have hit their error limit. It then asks RateLimiter for permission and reschedules through
 * robArgument if refused. Next it checks trial, time and block state. Finally it picks a
 * controller by ordered list or by map order and shows it. Each rejected check only logs and
 * stops. At most one controller has show called per run. RateLimiter.isActive is set here and
 * cleared by BannerHideTask.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import java.util.ArrayList;

import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;
import app.ads.loader.MetricEntry;

class ShowAdTask implements Runnable {
    final boolean persistent;

    ShowAdTask(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public void run() {
        // Reset controllers whose counter has reached its limit
        for (AdController controller : AdRegistry.plugins.values()) {
            // With a retry limit of 3, a controller at 3 banner errors is set back to 0 and
            // refreshed. A controller at 2 errors is left alone.
            if (controller.getBannerErrors() >= controller.getRetryLimit()) {
                controller.setBannerErrors(0);
                controller.refresh();
            }
        }
        AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -109, new byte[0]));
        // When refused, the attempt is rescheduled and isActive is left unchanged, because it is
        // set only after this check.
        if (!RateLimiter.canProceed()) {
            robArgument.scheduleDelayed();
            AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
            return;
        }
        // isActive stays true until BannerHideTask clears it, even on paths below that show
        // nothing.
        RateLimiter.isActive = true;
        // Each failed check in this chain only logs. Nothing is shown and nothing is rescheduled.
        if (!AdRegistry.isTrialValid()) {
            AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -109, new byte[0]));
        } else if (!AdRegistry.isTimeValid()) {
            AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -109, new byte[0]));
        } else if (RateLimiter.isBlocked) {
            AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]));
        } else {
            // Only non-persistent shows set the shared bannerShown flag, which BannerHideTask
            // clears for non-persistent hides.
            if (!this.persistent) {
                AdController.bannerShown = true;
                AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
            } else {
                AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -109, new byte[0]));
            }
            // Both ordered modes share the path through AdRegistry.getOrderedPlugins. Any other
            // mode falls back to the iteration order of the plugin map.
            if (AdRegistry.getLoadMode() == AdRequestMode.BY_PRIORITY || AdRegistry.getLoadMode() == AdRequestMode.BY_ORDER) {
                // Walk the ordered list and show the first controller that is ready and available
                AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]));
                ArrayList<MetricEntry> entries = AdRegistry.getOrderedPlugins();
                if (!RateLimiter.isActive) {
                    AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]) + RateLimiter.isActive);
                    return;
                }
                AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]) + RateLimiter.isActive);
                for (int i = 0; i < entries.size(); i++) {
                    MetricEntry entry = entries.get(i);
                    AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]) + entry.getName());
                    try {
                        // A controller qualifies only if it is found under the entry's name, is
                        // banner-ready and reports isLandscapeOpenCreated. Only the controller
                        // that is shown gets recordHit.
                        AdController ctrl = AdRegistry.plugins.get(entry.getName());
                        if (ctrl != null && ctrl.isBannerReady() && ctrl.isLandscapeOpenCreated()) {
                            AppLogger.debug(StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]), StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]));
                            ctrl.show();
                            entry.recordHit();
                            creaBitmap.postTitledMessage(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -109, new byte[0]), entry.getName());
                            return;
                        }
                    } catch (Exception loadEx) {
                        // An exception skips only this entry, so the loop goes on to try the next
                        // one.
                        AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) -109), loadEx.getMessage());
                    }
                }
            } else {
                // Show the first controller that is ready
                for (AdController controller : AdRegistry.plugins.values()) {
                    // Unlike the ordered path, this checks only isBannerReady and records no hit.
                    // The return below runs even when show throws, so later controllers are never
                    // tried.
                    if (controller.isBannerReady()) {
                        try {
                            AppLogger.debug(StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]), controller.getSlotKey() + StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]));
                            controller.show();
                            creaBitmap.postTitledMessage(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -109, new byte[0]), controller.getSlotKey());
                        } catch (NullPointerException npe) {
                            AppLogger.warn(robArgument.mainTag, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -109, new byte[0]));
                        } catch (NoClassDefFoundError er) {
                            AppLogger.warn(robArgument.mainTag, StringDecryptor.decryptWithSeed((byte) -109, new byte[0], new byte[0]));
                        }
                        return;
                    }
                }
            }
        }
    }
}
