package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

/**
 * Session show consumer
 *
 * Shows the session ad and resets its score
 */
class SessionShowConsumer extends BaseConsumer {
    /** 为 true 时额外标记为活跃 */
    final boolean notify;

    /**
     * 构造函数
     * @param notify 为 true 时额外标记为活跃
     */
    SessionShowConsumer(boolean notify) {
        super();
        this.notify = notify;
    }

    @Override
    public void accept(AdController plugin) {
        AppLogger.debug(prPortBus.TAG, plugin.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}));
        plugin.showSession(AdRegistry.activity);
        plugin.setPrice(0.0);
        if (notify) {
            modiSoftChec.trackSlot(plugin.getSlotKey());
        }
    }
}
