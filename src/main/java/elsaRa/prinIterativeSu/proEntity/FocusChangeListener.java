/*
 * Reacts to focus changes on a HintTextView owned by an AddInputViewTask. Gaining focus queues a
 * FocusGainedTask, puts the cursor at the end and marks the keyboard shown. Losing focus hides the
 * view, queues a FocusLostTask carrying its current text, refreshes the activity and marks the
 * keyboard hidden.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.view.View;

import velnoNor.optionInstance.util.AppLogger;

class FocusChangeListener implements View.OnFocusChangeListener {

    final AddInputViewTask owner;

    final HintTextView editText;

    FocusChangeListener(AddInputViewTask owner, HintTextView editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override

    public void onFocusChange(View view, boolean hasFocus) {
        // Both branches first set the tag to true and clear the pending flag, which SetTextTask
        // sets when it writes text.
        editText.setTag(true);
        editText.setPending(false);
        if (hasFocus) {

            
            staPat.activity.dispatchToEngine(new FocusGainedTask(this));




            editText.setSelection(editText.getText().length());

            staPat.container.setKeyboardShown(true);
            staPat.activity.getInputView().setEnabled(true);
            AppLogger.info(staPat.TAG,
                    StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -33, new byte[]{}));
        } else {

            editText.setVisibility(View.GONE);
            // The text is read before dispatch, so the task carries the value from the moment
            // focus was lost.
            String text = editText.getText().toString();
            staPat.activity.dispatchToEngine(new FocusLostTask(this, text));
            staPat.activity.refresh();
            staPat.container.setKeyboardShown(false);
            AppLogger.info(staPat.TAG,
                    StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -33, new byte[]{}));
        }
    }
}
