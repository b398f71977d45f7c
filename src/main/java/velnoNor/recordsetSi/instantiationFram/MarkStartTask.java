/*
 * Starts a timing for a key by storing the current time in escaHandlerRegister.lastSeenTimes,
 * where ElapsedTimeTask later reads it. It then reports the start to AnalyticsManager and the key
 * to ListenerDispatcher.onScreenName.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 标记计时开始任务
 * <p>
 * 执行流程：
 * 1. 记录当前时间作为起始时间
 * 2. 记录开始事件
 * 3. 记录事件到内部引擎
 */
class MarkStartTask implements Runnable {
    /** 计时标识键 */
    final String key;

    /**
     * 构造函数
     *
     * @param key 计时标识键
     */
    MarkStartTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        // 步骤1：记录起始时间
        escaHandlerRegister.lastSeenTimes.put(key, System.currentTimeMillis());

        // 步骤2：发送开始事件
        try {
            // put replaces any earlier start stored under the same key. The time appended here
            // comes from a second clock read, so it can be slightly later than the stored value.
            AnalyticsManager.recordEventGlobal(key,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 97) + System.currentTimeMillis());
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}), e.getMessage());
        }

        // 步骤3：内部记录
        ListenerDispatcher.onScreenName(key);
    }
}
