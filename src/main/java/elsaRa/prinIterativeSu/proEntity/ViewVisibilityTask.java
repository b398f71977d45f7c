/*
 * Shows or hides the HintTextView registered under viewId; hiding uses GONE, so the view also
 * gives up its layout space, and missing ids are ignored.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.view.View;

class ViewVisibilityTask implements Runnable {

    final int viewId;

    final boolean visible;

    ViewVisibilityTask(int viewId, boolean visible) {
        this.viewId = viewId;
        this.visible = visible;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
