package elsaRa.prinIterativeSu.proEntity;

import android.text.InputFilter;

/** Sets the longest text an edit box takes. */
class MaxLengthTask implements Runnable {
    final int viewId;
    final int maxLength;

    MaxLengthTask(int viewId, int maxLength) {
        this.viewId = viewId;
        this.maxLength = maxLength;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }
}
