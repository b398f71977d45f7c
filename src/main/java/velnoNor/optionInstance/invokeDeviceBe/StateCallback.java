/*
 * Close listener tied to an AdSetupTask. A dismissal logs and then calls prPortBus.stopAll, while
 * a close only logs, so onDismissed alone stops further work.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.CloseListener;

class StateCallback implements CloseListener {
    final AdSetupTask owner;

    StateCallback(AdSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x12));
        prPortBus.stopAll();
    }

    @Override
    public void onClosed() {
        AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x12, new byte[]{}));
    }
}
