/*
 * An underlined inline text field that a softwareScopePr panel fills and shows through
 * setupAndShow and closes through hidePanel. setupAndShow sets a length limit, the text, the
 * cursor, the IME action and the input type, then shows and focuses the view and attaches the
 * listeners that hidePanel removes again. A KeyboardLayoutListener added in the constructor shares
 * keyboardVisible and screenHeight with this class. It moves the field above the keyboard through
 * adjustPanelPosition when the keyboard appears, and calls panel.hide when it goes.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import velnoNor.optionInstance.util.AppLogger;

class InlineEditText extends EditText {
    private final String tag = InlineEditText.class.getSimpleName();
    boolean multiLine = false;
    /**
     * Kept as one instance so detachListeners can remove exactly the watcher that attachListeners
     * added.
     */
    private TextWatcher textWatcher = null;
    private int lineColor = Color.parseColor(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 79));
    private float strokeWidth = 2.0f;
    /**
     * Written by KeyboardLayoutListener so it acts only when the keyboard changes between shown
     * and hidden, not on every layout pass.
     */
    boolean keyboardVisible = false;
    private int keyboardTop = 0;
    /**
     * One proxy is reused for the view's whole life; onCreateInputConnection swaps in each new
     * real connection as its target.
     */
    private ConnectionProxy connectionWrapper = new ConnectionProxy(this, null, true);
    private creaPrSplitter context;
    softwareScopePr panel;
    /**
     * Display height read once in the constructor; the keyboard test compares the covered height
     * against a quarter of it.
     */
    int screenHeight;
    private Paint linePaint;

    public InlineEditText(creaPrSplitter activity, softwareScopePr panel) {
        super(activity);
        this.context = activity;
        this.panel = panel;
        setBackground(null);
        setTextColor(Color.BLACK);
        this.screenHeight = ((WindowManager) activity.getSystemService(StringDecryptor.decryptWithSeed((byte) 79, new byte[0], new byte[0]))).getDefaultDisplay().getHeight();
        this.linePaint = new Paint();
        this.linePaint.setStrokeWidth(this.strokeWidth);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setColor(this.lineColor);
        this.textWatcher = new EditTextWatcher(this);
        addLayoutListener();
    }

    /**
     * Matches imeAction against label strings in order and, on the first hit, sets that action
     * with IME_FLAG_NO_EXTRACT_UI, which keeps editing in this view instead of a full-screen
     * extract editor. A null imeAction throws on contentEquals.
     */
    private void applyImeAction(String imeAction) {
        this.panel.getText();
        String imeLabel;
        if (imeAction.contentEquals(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 79, new byte[0]))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            imeLabel = StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 79, new byte[0]);
        } else if (imeAction.contentEquals(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 79))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            imeLabel = StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 79);
        } else if (imeAction.contentEquals(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 79, new byte[0]))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
            imeLabel = StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 79, new byte[0]);
        } else if (imeAction.contentEquals(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 79))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_GO);
            imeLabel = StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 79);
        } else if (imeAction.contentEquals(StringDecryptor.decryptWithSeed((byte) 79, new byte[0], new byte[0]))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
            imeLabel = StringDecryptor.decryptWithSeed((byte) 79, new byte[0], new byte[0]);
        } else {
            // With no match the IME options stay as they were, the unknown value is logged as a
            // warning, and the panel text is set to null.
            AppLogger.warn(this.tag, StringDecryptor.decryptWithSeed((byte) 79, new byte[0], new byte[0]) + imeAction);
            imeLabel = null;
        }
        this.panel.setText(imeLabel);
    }

    /**
     * The multiline flag only affects the plain text branch. An unmatched inputType leaves the
     * previous input type in place and only logs a warning.
     */
    private void applyInputType(String inputType, boolean multiline) {
        if (inputType.contentEquals(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 79))) {
            if (multiline) {
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else {
                setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if (inputType.contentEquals(StringDecryptor.decryptWithSeed((byte) 79, new byte[0], new byte[0]))) {
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (inputType.contentEquals(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 79, new byte[0]))) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (inputType.contentEquals(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 79, new byte[0]))) {
            setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType.contentEquals(StringDecryptor.decryptWithSeed((byte) 79, new byte[0], new byte[0]))) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            AppLogger.warn(this.tag, StringDecryptor.decryptWithSeed((byte) 79, new byte[0], new byte[0]) + inputType);
        }
    }

    private void addLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /**
     * Places the view so its bottom edge meets the keyboard top: with keyboardTop 1200 and a
     * height of 100, topMargin becomes 1100. The panel input view's params must be
     * RelativeLayout.LayoutParams or the cast fails.
     */
    final void adjustPanelPosition(int keyboardTop) {
        this.keyboardTop = keyboardTop;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.panel.getInputView().getLayoutParams();
        layoutParams.topMargin = this.keyboardTop - getHeight();
        setLayoutParams(layoutParams);
        requestLayout();
    }

    /**
     * Runs last in setupAndShow, after setText, so the text set there by code does not reach the
     * watcher.
     */
    private void attachListeners() {
        setOnEditorActionListener(new EditorActionHandler(this));
        addTextChangedListener(this.textWatcher);
    }

    private void detachListeners() {
        setOnEditorActionListener(null);
        removeTextChangedListener(this.textWatcher);
    }

    public void setupAndShow(String text, int maxLength, boolean multiLine, boolean showing, String imeAction, String inputType) {
        this.multiLine = multiLine;
        // The length filter is installed before setText so the incoming text is already cut to
        // maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setText(text);
        // The filter can shorten the text, so the cursor goes to the end of what was kept: text
        // hello with maxLength 3 leaves hel and selection 3.
        if (getText().length() >= text.length()) {
            setSelection(text.length());
        } else {
            setSelection(getText().length());
        }
        applyImeAction(imeAction);
        applyInputType(inputType, this.multiLine);
        setVisibility(View.VISIBLE);
        requestFocus();
        attachListeners();
    }

    /**
     * INVISIBLE hides the input view but keeps its layout space; the text is kept for the next
     * setupAndShow.
     */
    public void hidePanel() {
        this.panel.getInputView().setVisibility(View.INVISIBLE);
        detachListeners();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        this.connectionWrapper.setTarget(super.onCreateInputConnection(editorInfo));
        return this.connectionWrapper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingBottom = getPaddingBottom();
        // The line sits half the bottom padding (integer division) plus the stroke width above the
        // bottom: height 100, padding 20 and stroke 2 give y 88. Offsetting by getScrollX keeps it
        // under the visible area when text scrolls sideways, and drawing before super puts the
        // text on top.
        canvas.drawLine(getScrollX(), (getHeight() - (paddingBottom / 2)) - this.strokeWidth, getScrollX() + getWidth(), (getHeight() - (paddingBottom / 2)) - this.strokeWidth, this.linePaint);
        super.onDraw(canvas);
    }

    /**
     * Removes the final character and puts the cursor at the end; empty text is left untouched.
     */
    public void deleteLastChar() {
        String data = getText().toString();
        if (data.length() > 0) {
            String newData;
            if (data.length() > 1) {
                newData = data.substring(0, length() - 1);
            } else {
                newData = "";
            }
            setText(newData);
            setSelection(newData.length());
        }
    }
}
