package velnoNor.optionInstance.invokeDeviceBe;

import strings.StringDecoder;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class ItemSyncTask implements Runnable {
    final AppOpenAdManager owner;

    ItemSyncTask(final AppOpenAdManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        try {
            AppLogger.debug(AppOpenAdManager.logTag, StringDecoder.decryptWithSeed((byte) -48, new byte[]{}, new byte[]{}) + AdState.plugins.values().size());
            for (final AdController controller : AdState.plugins.values()) {
                AppLogger.debug(AppOpenAdManager.logTag, StringDecoder.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48) + controller.isReady2() + StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte) -48, new byte[]{}) + AdState.getLoadMode());
                // Controllers that are not ready are only handled in forced mode
                if (controller.isReady2() || AdState.getLoadMode() == AdRequestMode.FORCED) {
                    if (!controller.isAvailable()) {
                        AppLogger.info(AppOpenAdManager.logTag, StringDecoder.decryptWithSeed((byte) -48, new byte[]{}, new byte[]{}) + controller.getSlotKey() + StringDecoder.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48));
                        controller.loadAdOnce(AdState.activity);
                    }
                    if (!controller.isInitialized2()) {
                        AppLogger.info(AppOpenAdManager.logTag, StringDecoder.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48) + controller.getSlotKey() + StringDecoder.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -48));
                        controller.tryShowTertiary(AdState.activity);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.warn(StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte) -48, new byte[]{}), e.getMessage());
        }
    }
}
