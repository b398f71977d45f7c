/*
 * Runnable that adds child to container only when both are non-null and child has no parent yet.
 * Running it twice, or with an already attached view, therefore does nothing instead of reaching
 * addView with a parented view.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.view.View;
import android.view.ViewGroup;

class ViewAttacher2 implements Runnable {
    final ViewGroup container;
    final View child;

    ViewAttacher2(ViewGroup container, View child) {
        this.container = container;
        this.child = child;
    }

    @Override
    public void run() {
        if (container != null && child != null && child.getParent() == null) {
            container.addView(child);
        }
    }
}
