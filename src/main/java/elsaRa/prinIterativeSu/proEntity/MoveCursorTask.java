/*
 * Runnable that looks up a HintTextView by id in staPat.views and moves its cursor to the stored
 * position. It does nothing if no view is registered under that id.
 */
package elsaRa.prinIterativeSu.proEntity;

class MoveCursorTask implements Runnable {

    final int viewId;
    final int position;

    MoveCursorTask(final int viewId, int position) {
        this.viewId = viewId;
        this.position = position;
    }

    @Override
    public void run() {

        HintTextView textInputView = staPat.views.get(viewId);

        if (textInputView != null) {
            textInputView.moveCursor(position);
        }
    }

}
