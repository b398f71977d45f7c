package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.widget.EditText;

import velnoNor.optionInstance.util.AppLogger;

/**
 * This class is used to set the text of the dialog's input view.
 *
 */
class SetTextTask implements Runnable {
  final String text;

  SetTextTask(String text) {
    this.text = text;
  }

  @Override
  public void run() {
    AppLogger.info(forwardOverrideCon.class.getName(),
        StringDecryptor.decrypt((byte) -22, new byte[]{}, new byte[]{}) + text);
    ((EditText) forwardOverrideCon.inputView).setText(text);
  }
}
