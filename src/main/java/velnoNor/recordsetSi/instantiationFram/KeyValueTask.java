/*
 * Reports a key and value tied to an Activity. run first calls escaHandlerRegister.ensureStarted
 * for that Activity and logs the pair. It then records the pair with AnalyticsManager and
 * ListenerDispatcher.onKeyValue, and finally passes the key to EventHub.dispatchBanner.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.lifetimeCoDed.staSig.events.EventHub;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 键值事件任务
 * <p>
 * 执行流程：
 * 1. 确保引擎已针对该Activity启动
 * 2. 记录键值事件
 * 3. 记录键值事件到内部引擎
 * 4. 将键交给 EventHub 处理
 */
class KeyValueTask implements Runnable {
    /** 当前Activity */
    final Activity activity;
    /** 键 */
    final String key;
    /** 值 */
    final String value;

    /**
     * 构造函数
     *
     * @param activity 当前Activity
     * @param key 键
     * @param value 值
     */
    KeyValueTask(Activity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // 步骤1：触发引擎
        escaHandlerRegister.ensureStarted(activity);

        AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}),
                StringDecryptor.decipher((byte) 97, new byte[]{}, new byte[]{})
                + key + StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}) + value);

        // The inner catch lets onKeyValue run even when AnalyticsManager throws; the outer catch
        // covers onKeyValue itself.
        try {
            // 步骤2：收集事件
            try {
                AnalyticsManager.recordEventGlobal(key, value);
            } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}), e.getMessage());
            }

            // 步骤3：内部记录
            ListenerDispatcher.onKeyValue(key, value);
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}), e.getMessage());
        }

        // 步骤4：交给 EventHub
        EventHub.dispatchBanner(key);
    }
}
