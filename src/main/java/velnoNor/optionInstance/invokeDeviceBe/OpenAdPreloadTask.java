/*
 * Preloads landscape and portrait app-open ads for the controllers in AdRegistry.plugins, using
 * AdRegistry.activity as the load context. A controller is handled when its SDK is ready or the
 * registry load mode is FORCED. Each orientation is requested only if it has not been created yet,
 * so repeated runs skip ads that already exist. Any exception ends the pass, and the remaining
 * controllers wait for a later run.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class OpenAdPreloadTask implements Runnable {
    final AppOpenAdManager owner;

    OpenAdPreloadTask(final AppOpenAdManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        try {
            // The controller count is logged before iterating; with an empty registry it logs zero
            // and the loop does nothing.
            AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decryptWithSeed((byte) -48, new byte[]{}, new byte[]{}) + AdRegistry.plugins.values().size());
            for (final AdController controller : AdRegistry.plugins.values()) {
                AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48) + controller.isSdkReady() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -48, new byte[]{}) + AdRegistry.getLoadMode());
                // Controllers that are not ready are only handled in forced mode
                if (controller.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED) {
                    if (!controller.isLandscapeOpenCreated()) {
                        AppLogger.info(AppOpenAdManager.logTag, StringDecryptor.decryptWithSeed((byte) -48, new byte[]{}, new byte[]{}) + controller.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48));
                        controller.loadLandscapeOpen(AdRegistry.activity);
                    }
                    if (!controller.isPortraitOpenCreated()) {
                        AppLogger.info(AppOpenAdManager.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48) + controller.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48));
                        controller.loadPortraitOpen(AdRegistry.activity);
                    }
                }
            }
        } catch (Exception e) {
            // Only the exception message is logged, without the stack trace, and it may be null.
            AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -48, new byte[]{}), e.getMessage());
        }
    }
}
