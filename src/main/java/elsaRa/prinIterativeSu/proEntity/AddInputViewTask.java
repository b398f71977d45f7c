/*
 * Runnable that builds one hidden, single-line HintTextView on the UI thread and places it in
 * staPat.container at the stored pixel margins and size. It wires the text, focus, key and
 * editor-action listeners, then registers the view in staPat.views under viewKey so the id-based
 * tasks can find it later.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class AddInputViewTask implements Runnable {
    /**
     * Font size in dp; it is also reused, through dpToPx, as the view's left padding.
     */
    final float textSizeDp;

    final int leftMargin;
    final int topMargin;
    final int width;
    final int height;
    final int viewKey;

    AddInputViewTask(float textSizeDp, int leftMargin, int topMargin, int width, int height, int viewKey) {
        this.textSizeDp = textSizeDp;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.width = width;
        this.height = height;
        this.viewKey = viewKey;
    }

    @Override
    public void run() {
        HintTextView view = new HintTextView(staPat.activity);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setInputFlag(5);
        view.setInputMode(6);
        view.setReturnType(0);
        view.setHintTextColor(Color.GRAY);
        view.setVisibility(View.GONE);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setTextColor(Color.WHITE);
        view.setSingleLine();
        view.setFontSize(this.textSizeDp);
        // Left padding scales with the font size: 14 dp at staPat's fixed density of 5 gives 70
        // px.
        view.setPadding(staPat.dpToPx(this.textSizeDp), 0, 0, 0);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        params.leftMargin = this.leftMargin;
        params.topMargin = this.topMargin;
        // The explicit width and height replace the WRAP_CONTENT values passed to the constructor.
        params.width = this.width;
        params.height = this.height;
        params.gravity = Gravity.LEFT | Gravity.TOP;

        staPat.container.addView(view, params);
        view.setTag(false);

        view.addTextChangedListener(new EditBoxTextWatcher(this, view));
        view.setOnFocusChangeListener(new FocusChangeListener(this, view));
        view.setOnKeyListener(new InputKeyListener(this, view));
        view.setOnEditorActionListener(new EditBoxActionListener(this, view));

        // The view is registered last, so a lookup by viewKey finds it only after it is attached
        // and its listeners are set.
        staPat.views.put(this.viewKey, view);
    }
}
