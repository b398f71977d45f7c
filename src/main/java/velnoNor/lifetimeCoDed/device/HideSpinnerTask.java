/*
 * Runnable that logs a debug line and then calls creaBitmap.hideSpinner on whichever thread runs
 * it.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class HideSpinnerTask implements Runnable {
    @Override
    public void run() {
        AppLogger.debug(StringDecryptor.decrypt((byte) -126, new byte[]{}, new byte[]{}), StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -126));
        creaBitmap.hideSpinner();
    }
}
