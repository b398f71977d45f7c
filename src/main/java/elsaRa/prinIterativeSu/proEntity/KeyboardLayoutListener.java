/*
 * Detects the soft keyboard appearing or disappearing on each layout pass of an InlineEditText,
 * and acts only when its keyboardVisible flag changes.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InlineEditText editText;

    KeyboardLayoutListener(InlineEditText inlineEditText) {
        this.editText = inlineEditText;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.editText.getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown once it covers more than a quarter of the screen height
        if (this.editText.getRootView().getHeight() - (rect.bottom - rect.top) > this.editText.screenHeight / 4) {
            if (!this.editText.keyboardVisible) {
                this.editText.keyboardVisible = true;
                this.editText.adjustPanelPosition(rect.bottom);
                return;
            }
            return;
        } else if (this.editText.keyboardVisible) {
            this.editText.keyboardVisible = false;
            this.editText.panel.hide();
            return;
        } else {
            return;
        }
    }
}
