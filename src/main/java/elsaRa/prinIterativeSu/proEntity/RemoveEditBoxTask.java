package elsaRa.prinIterativeSu.proEntity;

/** Removes an edit box. */
class RemoveEditBoxTask implements Runnable {
    final int viewId;

    RemoveEditBoxTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            staPat.views.remove(viewId);
            staPat.container.removeView(view);
        }
    }
}
