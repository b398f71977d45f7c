package elsaRa.prinIterativeSu.proEntity;

import android.text.Editable;
import android.text.TextWatcher;

/** Sends an edit box's text changes to the engine, except the change that the engine set itself. */
class EditBoxTextWatcher implements TextWatcher {
    final AddInputViewTask owner;
    final HintTextView view;

    EditBoxTextWatcher(AddInputViewTask owner, HintTextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (view.pending) {
            view.setPending(false);
            return;
        }
        staPat.activity.dispatchToEngine(new TextApplyTask(this, editable));
    }
}
