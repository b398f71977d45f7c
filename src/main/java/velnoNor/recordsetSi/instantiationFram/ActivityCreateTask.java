/*
 * Wraps an Activity in a Runnable so the caller chooses when and on which thread it reaches
 * ListenerDispatcher.onCreate. run writes one debug line, then forwards the Activity captured at
 * construction.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.util.AppLogger;

/**
 * Activity回调任务
 * <p>
 * 执行流程：
 * 1. 输出调试日志
 * 2. 将Activity交给内部引擎的 onCreate
 */
class ActivityCreateTask implements Runnable {
    /** 当前Activity */
    final Activity activity;

    /**
     * 构造函数
     *
     * @param activity 当前Activity
     */
    ActivityCreateTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.debug(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 97));
        // The Activity is passed exactly as given to the constructor, and each run forwards it
        // again.
        ListenerDispatcher.onCreate(activity);
    }
}
