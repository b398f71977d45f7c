/*
 * Carries an Activity into a Runnable that logs one debug line and then forwards it to
 * ListenerDispatcher.onDestroy, so the caller decides where and when the destroy notice is
 * delivered.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.util.AppLogger;

/**
 * Activity销毁任务
 * <p>
 * 执行流程：
 * 1. 输出调试日志
 * 2. 记录Activity销毁事件到内部引擎
 */
class ActivityDestroyTask implements Runnable {
    /** 当前Activity */
    final Activity activity;

    /**
     * 构造函数
     *
     * @param activity 当前Activity
     */
    ActivityDestroyTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.debug(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}));
        // The task keeps no flag, so running it twice forwards the same Activity twice.
        ListenerDispatcher.onDestroy(activity);
    }
}
