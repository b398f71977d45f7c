/*
 * Answers a stack-cleared callback by looking up the current Activity from regiDesCh and handing
 * it to ListenerDispatcher.onResume.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import android.app.Activity;

import elsaRa.prinIterativeSu.proEntity.regiDesCh;

import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.imageCache.ui.StackClearListener;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 当前Activity处理器
 * <p>
 * 执行流程：
 * 1. 处理栈清理监听器回调
 * 2. 触发引擎恢复（无当前Activity时仅输出日志）
 */
class CurrentActivityHandler implements StackClearListener {
    @Override
    public void onStackCleared() {
        // The lookup happens at callback time, so it reflects the Activity held when the stack is
        // cleared, not when this handler was created.
        Activity current = regiDesCh.getCurrentActivity();
        // With no current Activity there is nothing to resume, so only a warning is logged and
        // onResume is skipped.
        if (current == null) {
            AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}));
            return;
        }

        // 触发引擎恢复
        ListenerDispatcher.onResume(current);
    }
}
