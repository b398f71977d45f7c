/*
 * Runnable that sets the hint on the HintTextView registered under viewId; it does nothing if
 * staPat.views holds no view for that id.
 */
package elsaRa.prinIterativeSu.proEntity;

class SetHintTask implements Runnable {
    final int viewId;

    final String hint;

    SetHintTask(int viewId, String hint) {
        this.viewId = viewId;
        this.hint = hint;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(this.viewId);

        if (view != null) {
            view.setHint(this.hint);
        }
    }
}
