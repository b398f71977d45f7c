/*
 * Ends a timing started by MarkStartTask. It reads the start time stored under the same key in
 * escaHandlerRegister.lastSeenTimes, reports the elapsed milliseconds to AnalyticsManager, then
 * passes them to ListenerDispatcher.onEventDuration.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 记录计时结束任务
 * <p>
 * 执行流程：
 * 1. 计算事件时长（当前时间 - 起始时间，无有效起始时间时为 -1）
 * 2. 记录结束事件
 * 3. 记录事件到内部引擎
 */
class ElapsedTimeTask implements Runnable {
    /** 计时标识键 */
    final String key;

    /**
     * 构造函数
     *
     * @param key 计时标识键
     */
    ElapsedTimeTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        // The outer catch keeps any failure, such as from onEventDuration, from escaping run; only
        // its message is logged.
        try {
            // 步骤1：计算时长
            long elapsedTime = -1;
            Long startTime = escaHandlerRegister.lastSeenTimes.get(key);
            // A missing, zero or negative start leaves -1. With a start of 1000 and a current time
            // of 1500, the duration is 500.
            if (startTime != null && startTime > 0) {
                elapsedTime = System.currentTimeMillis() - startTime;
            }

            // 步骤2：发送结束事件
            try {
                // The inner catch lets onEventDuration still run when AnalyticsManager throws.
                AnalyticsManager.recordEventGlobal(key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 10) + elapsedTime);
            } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 10), e.getMessage());
            }

            // 步骤3：内部记录
            ListenerDispatcher.onEventDuration(key, elapsedTime);
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 10), e.getMessage());
        }
    }
}
