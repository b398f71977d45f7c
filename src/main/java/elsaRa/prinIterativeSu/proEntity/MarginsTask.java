package elsaRa.prinIterativeSu.proEntity;

import android.widget.FrameLayout;

/** Sets an edit box's margins. */
class MarginsTask implements Runnable {
    final int viewId;
    final int end;
    final int bottom;
    final int start;
    final int top;

    MarginsTask(int viewId, int end, int bottom, int start, int top) {
        this.viewId = viewId;
        this.end = end;
        this.bottom = bottom;
        this.start = start;
        this.top = top;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(start, top, end, bottom);
            view.setLayoutParams(params);
        }
    }
}
