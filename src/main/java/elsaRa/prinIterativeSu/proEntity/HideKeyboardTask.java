/*
 * When run, asks staPat to hide the keyboard for the stored view id.
 */
package elsaRa.prinIterativeSu.proEntity;

class HideKeyboardTask implements Runnable {

    final int viewId;

    HideKeyboardTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        staPat.hideKeyboardForView(viewId);
    }
}
