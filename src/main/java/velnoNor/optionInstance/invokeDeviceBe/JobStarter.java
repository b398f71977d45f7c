/*
 * Runs a one-time start job. If AdRegistry is not loaded and prPortBus reports no ready session,
 * it logs a warning, calls modiSoftChec.handleFrameworkFailure and stops. Otherwise it sets
 * modiSoftChec.illinoisPending and asks every registered AdController to reload its rewarded
 * pages.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

/**
 * 启动任务类
 *
 * 功能：
 * 1. 检查广告系统是否已就绪
 * 2. 设置标志
 * 3. Reload the rewarded pages of every ad
 */
class JobStarter implements Runnable {

    @Override
    public void run() {
        // 1. 检查广告系统是否已就绪
        if (!AdRegistry.loaded && !prPortBus.hasReadySession()) {
            AppLogger.warn(StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69));
            modiSoftChec.handleFrameworkFailure();
            return;
        }

        // 2. 设置标志
        modiSoftChec.illinoisPending = true;

        // The try wraps the whole loop, so an exception from one controller ends it. The message
        // is logged as a warning, and any controllers after it are not reloaded.
        try {
            // 3. Reload the rewarded pages of every ad
            for (AdController ad : AdRegistry.plugins.values()) {
                AppLogger.debug(modiSoftChec.logTag, ad.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69));
                ad.reloadRewardPages();
            }
        } catch (Exception e) {
            // 记录异常
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69), e.getMessage());
        }
    }
}
