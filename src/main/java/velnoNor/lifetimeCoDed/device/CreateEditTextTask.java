package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.widget.EditText;

import velnoNor.optionInstance.util.AppLogger;

/**
 * This class is a task that is used to create an EditText widget if it hasn't been created yet.
 *
 */
class CreateEditTextTask implements Runnable {
  CreateEditTextTask() {}

  @Override
  public void run() {
    forwardOverrideCon.initDialog();
    if (forwardOverrideCon.inputView == null) {
      AppLogger.info(forwardOverrideCon.class.getName(),
          StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -21));
      forwardOverrideCon.inputView = new EditText(creaBitmap.getActivity());
      ((EditText) forwardOverrideCon.inputView).setSingleLine(true);
      forwardOverrideCon.dialogBuilder.setView(forwardOverrideCon.inputView);
    }
  }
}
