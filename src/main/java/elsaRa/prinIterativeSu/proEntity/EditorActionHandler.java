/*
 * Hides the owner's panel when an editor action fires on a single-line input.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 编辑器动作事件监听器
 */
class EditorActionHandler implements TextView.OnEditorActionListener {
    final InlineEditText owner;
    EditorActionHandler(InlineEditText owner) {
        this.owner = owner;
    }
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 对于非多行的输入框
        if(!this.owner.multiLine) {
            // 收起面板
            this.owner.panel.hide();
        }
        // Returning false leaves the action unconsumed, so default handling still runs.
        return false;
    }
}
