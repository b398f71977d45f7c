/*
 * Finds a registered HintTextView by id and sets its hint colour from stored ARGB parts.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.graphics.Color;

/**
 * 修改提示文本的颜色
 */
class HintColorTask implements Runnable {
    final int viewId;
    final int alpha;
    final int red;
    final int green;
    final int blue;
    HintColorTask(int viewId, int alpha, int red, int green, int blue) {
        this.viewId = viewId;
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
    @Override
    public void run() {
        HintTextView textView =
                staPat.views.get(this.viewId);
        // An id with no registered view makes the task do nothing.
        if(textView == null) return;
        // Each part is expected in 0–255; for example 255, 255, 0, 0 gives opaque red.
        textView.setHintTextColor(
                Color.argb(this.alpha, this.red, this.green, this.blue)
        );
    }
}
