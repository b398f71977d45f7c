/*
 * Reacts to keyboard editor actions on one HintTextView. A "next" action sets the view's
 * actionMode to 1 and consumes the event. Done, send, search or go set it to 3. Both paths hide
 * the keyboard through staPat for the owning task's viewKey.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditBoxActionListener implements TextView.OnEditorActionListener {
    final AddInputViewTask owner;
    final HintTextView view;

    EditBoxActionListener(AddInputViewTask addInputViewTask, HintTextView view) {
        owner = addInputViewTask;
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        // Returning true stops further handling of the next action. The finishing actions below
        // fall through to false, so the text view's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            view.actionMode = 1;
            staPat.hideKeyboardForView(owner.viewKey);
            return true;
        }

        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO) {

            view.actionMode = 3;
            staPat.hideKeyboardForView(owner.viewKey);
        }

        return false;
    }
}
