/*
 * Wraps an input connection for a HintTextView so key events reach that view first. A delete key
 * press calls its handleDeleteKey, and a released digit key is written into its text over the
 * current selection; every event is then forwarded to the wrapped connection.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyDeleteInputConnection extends InputConnectionWrapper {
    final HintTextView editor;

    public KeyDeleteInputConnection(HintTextView textInputView, InputConnection inputConnection, boolean mutable) {
        super(inputConnection, mutable);
        this.editor = textInputView;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        int selectionStart;
        // a digit key replaces the selection; the delete key goes to the edit box first
        if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DEL || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() >= KeyEvent.KEYCODE_0 && keyEvent.getKeyCode() <= KeyEvent.KEYCODE_9) {
                try {
                    // The start is saved before setText, which can move the selection. Example:
                    // text 1234, selection 1 to 3 and key 7 give 174 with the cursor at 2; any
                    // exception leaves the text as it was and the event is still forwarded.
                    selectionStart = this.editor.getSelectionStart();
                    this.editor.setText(this.editor.getText().toString().substring(0, this.editor.getSelectionStart()) + (keyEvent.getKeyCode() - KeyEvent.KEYCODE_0) + this.editor.getText().toString().substring(this.editor.getSelectionEnd(), this.editor.getText().length()));
                    selectionStart++;
                    setSelection(selectionStart, selectionStart);
                } catch (Exception e) {
                }
            }
            return super.sendKeyEvent(keyEvent);
        } else {
            this.editor.handleDeleteKey();
            return super.sendKeyEvent(keyEvent);
        }
    }
}
