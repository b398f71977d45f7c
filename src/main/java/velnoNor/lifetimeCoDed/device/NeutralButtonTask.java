package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

/**
 * This class is a task that adds a neutral button with the given label to the dialog.
 *
 */
class NeutralButtonTask implements Runnable {
  final String message;

  NeutralButtonTask(String message) {
    this.message = message;
  }

  @Override
  public void run() {
    forwardOverrideCon.initDialog();
    AppLogger.info(forwardOverrideCon.class.getName(),
        StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -22) + message);
    forwardOverrideCon.dialogBuilder.setNeutralButton(message, new NeutralClickListener(this));
  }
}
