package elsaRa.prinIterativeSu.proEntity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class TrackEditorAction implements TextView.OnEditorActionListener {
    final AddInputViewTask owner;
    final HintTextView track;

    TrackEditorAction(AddInputViewTask addInputViewTask, HintTextView v) {
        owner = addInputViewTask;
        track = v;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            track.actionMode = 1;
            staPat.hideKeyboardForView(owner.viewKey);
            return true;
        }

        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO) {

            track.actionMode = 3;
            staPat.hideKeyboardForView(owner.viewKey);
        }

        return false;
    }
}
