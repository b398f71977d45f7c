package elsaRa.prinIterativeSu.proEntity;

/** Sets an edit box's padding. */
class PaddingTask implements Runnable {
    final int viewId;
    final int bottom;
    final int start;
    final int top;
    final int end;

    PaddingTask(int viewId, int bottom, int start, int top, int end) {
        this.viewId = viewId;
        this.bottom = bottom;
        this.start = start;
        this.top = top;
        this.end = end;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            view.setPadding(start, top, end, bottom);
        }
    }
}
