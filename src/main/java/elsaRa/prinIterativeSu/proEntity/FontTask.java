package elsaRa.prinIterativeSu.proEntity;

import android.graphics.Typeface;

/** Sets an edit box's font and font size. */
class FontTask implements Runnable {
    final int viewId;
    final String fontName;
    final float fontSize;

    FontTask(int viewId, String fontName, float fontSize) {
        this.viewId = viewId;
        this.fontName = fontName;
        this.fontSize = fontSize;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            view.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
            view.setFontSize(fontSize);
        }
    }
}
