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
    InputDialog.initDialog();
    if (InputDialog.inputView == null) {
      AppLogger.info(InputDialog.class.getName(),
          StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -21));
      InputDialog.inputView = new EditText(MessageOverlay.getActivity());
      ((EditText) InputDialog.inputView).setSingleLine(true);
      InputDialog.dialogBuilder.setView(InputDialog.inputView);
    }
  }
}
