package elsaRa.prinIterativeSu.proEntity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InlineEditText _editText;

    KeyboardLayoutListener(InlineEditText inlineEditText) {
        this._editText = inlineEditText;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this._editText.getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown once it covers more than a quarter of the screen height
        if (this._editText.getRootView().getHeight() - (rect.bottom - rect.top) > this._editText.screenHeight / 4) {
            if (!this._editText.keyboardVisible) {
                this._editText.keyboardVisible = true;
                this._editText.adjustPanelPosition(rect.bottom);
                return;
            }
            return;
        } else if (this._editText.keyboardVisible) {
            this._editText.keyboardVisible = false;
            this._editText.panel.hide();
            return;
        } else {
            return;
        }
    }
}
