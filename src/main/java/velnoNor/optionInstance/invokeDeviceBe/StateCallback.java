package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.CloseListener;

class StateCallback implements CloseListener {
    final ListenerHost owner;

    StateCallback(ListenerHost owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        AppLogger.debug(AdSessionManager.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x12));
        AdSessionManager.stopAll();
    }

    @Override
    public void onClosed() {
        AppLogger.debug(AdSessionManager.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x12, new byte[]{}));
    }
}
