package elsaRa.prinIterativeSu.proEntity;

import android.text.Editable;
import android.text.TextWatcher;

/** Sends an edit box's text changes to the engine, except the change that the engine set itself. */
class DownloadSession implements TextWatcher {
    final AddInputViewTask settings;
    final HintTextView view;

    DownloadSession(AddInputViewTask settings, HintTextView view) {
        this.settings = settings;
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
        staPat.activity.dispatchOnUi(new TextApplyTask(this, editable));
    }
}
