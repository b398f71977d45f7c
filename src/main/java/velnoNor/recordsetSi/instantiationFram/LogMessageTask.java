/*
 * A Runnable whose only work is writing one info-level line through AppLogger; it takes no
 * arguments and holds no state.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

/**
 * 日志消息任务
 * <p>
 * 执行流程：
 * 1. 输出一条信息日志
 */
class LogMessageTask implements Runnable {
    @Override
    public void run() {
        AppLogger.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 10),
                StringDecryptor.decipher((byte) 10, new byte[]{}, new byte[]{}));
    }
}
