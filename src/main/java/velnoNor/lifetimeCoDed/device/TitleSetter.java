/*
 * Prepares the controller's shared dialog builder, logs the title, then sets it on that builder,
 * which is static controller state.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class TitleSetter implements Runnable {
    final String title;

    TitleSetter(String title) {
        this.title = title;
    }

    @Override
    public void run() {
        forwardOverrideCon.initDialog();
        AppLogger.info(forwardOverrideCon.class
                .getName(), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -22, new byte[]{}) + title);
        // Each run overwrites any title set earlier on the shared builder.
        forwardOverrideCon.dialogBuilder.setTitle(this.title);
    }
}
