package elsaRa.prinIterativeSu.proEntity;

import android.text.Editable;
import android.text.TextWatcher;

/** Sends the input bar's text to the engine as it is typed. */
class EditTextWatcher implements TextWatcher {
    final InlineEditText editText;

    EditTextWatcher(InlineEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.panel.postTextUpdate(s.toString());
    }
}
