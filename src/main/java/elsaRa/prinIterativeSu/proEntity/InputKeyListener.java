package elsaRa.prinIterativeSu.proEntity;

import android.view.KeyEvent;
import android.view.View;

/** Back closes an edit box's keyboard. */
class InputKeyListener implements View.OnKeyListener {
    final AddInputViewTask owner;
    final HintTextView view;

    InputKeyListener(AddInputViewTask owner, HintTextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            staPat.hideKeyboardForView(owner.viewKey);
            return true;
        }
        return false;
    }
}
