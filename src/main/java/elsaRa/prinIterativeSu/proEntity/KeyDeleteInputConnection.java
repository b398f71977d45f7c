package elsaRa.prinIterativeSu.proEntity;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyDeleteInputConnection extends InputConnectionWrapper {
    final HintTextView editor;

    public KeyDeleteInputConnection(HintTextView textInputView, InputConnection inputConnection, boolean z) {
        super(inputConnection, z);
        this.editor = textInputView;
    }

    @Override
    public boolean commitText(CharSequence charSequence, int i) {
        return super.commitText(charSequence, i);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        int selectionStart;
        // 67 is the delete key; 7..16 are the digit keys 0..9
        if (keyEvent.getKeyCode() != 67 || keyEvent.getAction() != 0) {
            if (keyEvent.getAction() == 1 && keyEvent.getKeyCode() >= 7 && keyEvent.getKeyCode() <= 16) {
                try {
                    selectionStart = this.editor.getSelectionStart();
                    this.editor.setText(this.editor.getText().toString().substring(0, this.editor.getSelectionStart()) + (keyEvent.getKeyCode() - 7) + this.editor.getText().toString().substring(this.editor.getSelectionEnd(), this.editor.getText().length()));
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
