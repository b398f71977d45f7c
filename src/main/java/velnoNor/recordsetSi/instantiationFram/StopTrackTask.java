/*
 * Stops tracking for a key. It logs the key, notifies ListenerDispatcher.onStopTrack, then records
 * an event under the key through AnalyticsManager.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 停止跟踪任务
 * <p>
 * 执行流程：
 * 1. 记录事件到内部引擎
 * 2. 记录事件
 */
class StopTrackTask implements Runnable {
    /** 键 */
    final String key;

    /**
     * 构造函数
     *
     * @param key 键
     */
    StopTrackTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 97) + key);

        // Not guarded by try, so if onStopTrack throws, the exception leaves run and
        // recordEventGlobal is skipped; only the analytics call has its failure logged.
        ListenerDispatcher.onStopTrack(key);
        try {
            AnalyticsManager.recordEventGlobal(key,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 97));
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}), e.getMessage());
        }
    }
}
