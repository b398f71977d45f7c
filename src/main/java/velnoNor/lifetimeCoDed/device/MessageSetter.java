/*
 * Prepares the controller's shared dialog builder, logs the message, and sets it as the dialog
 * body. It writes static controller state, just as the title and button setters do.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Sets the message on the dialog.
 */
class MessageSetter implements Runnable {
    final String message;

    MessageSetter(final String message) {
        this.message = message;
    }

    @Override
    public void run() {
        forwardOverrideCon.initDialog();
        AppLogger.info(forwardOverrideCon.class
                .getName(), StringDecryptor.decryptWithSeed((byte) -22, new byte[]{}, new byte[]{}) + message);
        // The builder keeps one message, so each run replaces whatever message was set before.
        forwardOverrideCon.dialogBuilder.setMessage(message);
    }
}
