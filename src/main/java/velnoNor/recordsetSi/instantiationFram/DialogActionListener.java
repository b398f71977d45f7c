/*
 * Implements ActionCallback for three outcomes: confirm, cancel and prepare. Each calls
 * escaHandlerRegister.formalPrSch with a decoded string, then posts a message through creaBitmap.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.lifetimeCoDed.device.ActionCallback;

/**
 * 回调监听器
 * <p>
 * 每个回调都以空值调用 formalPrSch，并投递对应的消息。
 */
class DialogActionListener implements ActionCallback {
    @Override
    public void onConfirm() {
        escaHandlerRegister.formalPrSch(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}), "");
        // 发送消息
        creaBitmap.postMessage(StringDecryptor.decode(new byte[]{}, (byte) 97, new byte[]{}));
    }

    @Override
    public void onCancel() {
        // onCancel and onPrepare build their strings with the same decrypt call, while onConfirm
        // uses decode.
        escaHandlerRegister.formalPrSch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 97), "");
        // 发送消息
        creaBitmap.postMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 97));
    }

    @Override
    public void onPrepare() {
        escaHandlerRegister.formalPrSch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 97), "");
        // 发送消息
        creaBitmap.postMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 97));
    }
}
