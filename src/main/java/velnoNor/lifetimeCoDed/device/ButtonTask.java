/*
 * Runnable that, when run, calls forwardOverrideCon.initDialog, logs its stored message, and then
 * sets that message as the positive button text of forwardOverrideCon.dialogBuilder, with a
 * PositiveClickListener bound to this task.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class ButtonTask implements Runnable {
    final String message;

    ButtonTask(String message) {
        this.message = message;
    }

    public void run() {
        forwardOverrideCon.initDialog();
        AppLogger.info(
                forwardOverrideCon.class.getName(),
                StringDecryptor.decryptWithSeed(
                        (byte)234,
                        new byte[]{},
                        new byte[]{})
                        +this.message);
        forwardOverrideCon.dialogBuilder.setPositiveButton(
                this.message,
                new PositiveClickListener(this)
        );
    }
}
