/*
 * Captures an index and a button code. When run, it logs both and passes them to the controller's
 * memMacrAssign, so the result reaches the controller on whichever thread runs it.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Logs the two values and passes them on to the controller.
 */
class ResultRunnable implements Runnable {
    final int index;
    /**
     * Button code as passed by the reporter, for example 2 from the negative button.
     */
    final int button;

    ResultRunnable(final int index, final int button) {
        this.index = index;
        this.button = button;
    }

    @Override
    public void run() {
        // Both ints are turned into text with String.valueOf and joined to the decrypted labels,
        // so index 3 and button 2 log as label, 3, label, 2.
        AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decryptWithSeed((byte) -109, new byte[]{}, new byte[]{}) + String.valueOf(this.index) +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -109) + String.valueOf(this.button));
        forwardOverrideCon.memMacrAssign(this.index, this.button);
    }
}
