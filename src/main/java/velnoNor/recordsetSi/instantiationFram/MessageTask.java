/*
 * Records a key and value as a message. AnalyticsManager.recordEventGlobal receives the key with a
 * decoded prefix joined to the value, then ListenerDispatcher.onMessage receives the raw pair.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 消息事件任务
 * <p>
 * 执行流程：
 * 1. 记录键值对事件
 * 2. 记录事件到内部引擎
 */
class MessageTask implements Runnable {
    /** 键 */
    final String key;
    /** 值 */
    final String value;

    /**
     * 构造函数
     *
     * @param key 键
     * @param value 值
     */
    MessageTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // The inner catch keeps an AnalyticsManager failure from skipping onMessage; the outer one
        // stops any exception from leaving run.
        try {
            // 步骤1：发送键值对事件
            try {
                // String concatenation turns a null value into the text null rather than throwing.
                AnalyticsManager.recordEventGlobal(key,
                        StringDecryptor.decipher((byte) 10, new byte[]{}, new byte[]{}) + value);
            } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 10), e.getMessage());
            }

            // 步骤2：内部记录
            ListenerDispatcher.onMessage(key, value);
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 10), e.getMessage());
        }
    }
}
