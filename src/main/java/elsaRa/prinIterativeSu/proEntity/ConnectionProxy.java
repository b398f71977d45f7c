package elsaRa.prinIterativeSu.proEntity;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class ConnectionProxy extends InputConnectionWrapper {

    final InlineEditText editText;

    public ConnectionProxy(InlineEditText editText, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.editText = editText;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            editText.deleteLastChar();
        } else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9)
            // Replaces the current selection with the typed digit and moves the cursor after it.
            try {
                int selectionStart = editText.getSelectionStart();
                editText.setText(editText.getText().toString().substring(0, editText.getSelectionStart()) + (event.getKeyCode() - KeyEvent.KEYCODE_0) + editText.getText().toString().substring(editText.getSelectionEnd(), editText.getText().length()));
                selectionStart++;
                setSelection(selectionStart, selectionStart);
            } catch (Exception e) {
            }
        return super.sendKeyEvent(event);
    }
}
