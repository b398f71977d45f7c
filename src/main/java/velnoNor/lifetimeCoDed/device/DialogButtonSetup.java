/*
 * Prepares the controller's shared dialog builder, then gives it a negative button labelled with
 * the stored text and a cancel listener, both of which report back through the controller.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Sets the dialog's negative button and cancel listener.
 */
class DialogButtonSetup implements Runnable {
    final String message;

    DialogButtonSetup(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // Called before any use of the static dialogBuilder, as in the title and message setters.
        forwardOverrideCon.initDialog();
        AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -22) + message);
        forwardOverrideCon.dialogBuilder.setNegativeButton(this.message, new NegativeClickListener(this));
        // Both listeners receive this setup object as their owner.
        forwardOverrideCon.dialogBuilder.setOnCancelListener(new CancelListener(this));
    }
}
