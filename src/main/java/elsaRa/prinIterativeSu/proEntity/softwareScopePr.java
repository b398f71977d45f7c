/*
 * Builds an inline input bar: a RelativeLayout holding an InlineEditText, with a send button in a
 * white container to its right, added across the full width of the given layout. setTextAndLayout
 * configures and shows the bar and the soft keyboard. hide closes the bar, and submission goes
 * through submitText, which queues a SubmitTextTask on the activity's event queue. The static
 * instance always points at the most recently constructed object. The static entry points use it
 * to post show and dismiss tasks to the UI thread, and they do nothing while no instance exists.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class softwareScopePr {

    private creaPrSplitter activity;

    InlineEditText inputView = null;
    boolean showing = true;

    /**
     * These ids tie the two RelativeLayout rules together: the input sits LEFT_OF buttonId, and
     * the button container aligns to inputId. The ids must stay distinct and must match the setId
     * calls.
     */
    private int inputId = 1;
    private int buttonId = 2;
    /**
     * Normal and pressed fill colours of the send button background, parsed once when the class
     * initialises.
     */
    private static final int normalColor = Color.parseColor(StringDecryptor.decryptWithSeed((byte)0xBA, new byte[] {}, new byte[] {}));
    private static final int pressedColor = Color.parseColor(StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)0xBA));
    private Button sendButton = null;
    /**
     * The send button label, set through setText. When it is null or empty, setTextAndLayout hides
     * the button container.
     */
    private String text = null;
    private RelativeLayout buttonContainer = null;
    private RelativeLayout.LayoutParams textParams;

    static softwareScopePr instance = null;

    /**
     * 构造函数，创建输入布局。
     */
    public softwareScopePr(creaPrSplitter activity, RelativeLayout layout) {
        // The instance is published before the layout is built, so the static entry points see
        // this object from here on.
        instance = this;
        this.activity = activity;
        buildLayout(activity, layout);
    }

    /**
     * 构造布局。
     */
    private void buildLayout(creaPrSplitter activity, RelativeLayout layout) {
        //Init
        RelativeLayout compositeRootLayout = new RelativeLayout(activity);

        //Create widget.
        buildInputView(activity, compositeRootLayout);
        buildButton(activity, compositeRootLayout);

        layout.addView(compositeRootLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    static native void screenComputer(String text);

    static native void disInfr(String text);

    static native void paEffRe(String text);

    // 隐藏软键盘并提交输入框中的文本。
    private void hideKeyboardAndSubmit() {
        // The looked-up system service is cast to InputMethodManager. The keyboard is hidden using
        // the input view's window token, and the input's current text is then submitted.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)0xBA, new byte[] {}));
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        submitText(inputView.getText().toString());
    }

    /**
     * The text parameter goes to the input view; the button label comes from the field set earlier
     * by setText.
     */
    final void setTextAndLayout(String text, int maxLength, boolean multiLine, boolean showing, String imeAction, String inputType) {
        this.showing = showing;
        inputView.setupAndShow(text, maxLength, multiLine, showing, imeAction, inputType);
        int bottomPadding = inputView.getPaddingBottom();
        int padding = inputView.getPaddingTop();
        // The top padding is copied to the left, right and top while the bottom is kept: top 10
        // and bottom 14 give padding of 10, 10, 10, 14.
        inputView.setPadding(padding, padding, padding, bottomPadding);

        sendButton.setText(this.text);

        // With no label, the container is made INVISIBLE rather than GONE, so it still takes part
        // in layout, with its padding and margins collapsed to zero.
        if (TextUtils.isEmpty(this.text)) {
            sendButton.setPadding(0, 0, 0, 0);
            textParams.setMargins(0, 0, 0, 0);
            buttonContainer.setVisibility(View.INVISIBLE);
        } else {
            // Half the bottom padding is used vertically: a bottom padding of 14 gives the button
            // 7 px above and below, and a 7 px top margin with a 2 px right margin.
            bottomPadding = inputView.getPaddingBottom() / 2;
            sendButton.setPadding(padding, bottomPadding, padding, bottomPadding);
            textParams.setMargins(0, bottomPadding, 2, 0);
            buttonContainer.setVisibility(View.VISIBLE);
        }

        // The main view is flagged as having inline input active before the keyboard is requested.
        activity.getMainView().setInlineInputActive(true);
        showKeyboard();
    }

    /**
     * A softwareScopePr must have been constructed first, because instance is dereferenced here
     * without a check.
     */
    public static void hideInstance() {
        instance.hide();
    }

    /**
     * The task is queued through activity.queueEvent, not runOnUiThread.
     */
    final void postText(String text) {
        activity.queueEvent(new PostTextTask(this, text));
    }

    /**
     * Focus returns to the main view and the inline flag is cleared before the SubmitTextTask is
     * queued.
     */
    private void submitText(String text) {
        activity.getMainView().requestFocus();
        activity.getMainView().setInlineInputActive(false);
        activity.queueEvent(new SubmitTextTask(this, text));
    }

    /**
     * The input starts invisible with a white background. Its LEFT_OF rule makes it fill the width
     * up to the button container.
     */
    private void buildInputView(creaPrSplitter activity, RelativeLayout layout) {
        inputView = new InlineEditText(activity, this);
        inputView.setVisibility(View.INVISIBLE);
        inputView.setBackgroundColor(Color.WHITE);
        inputView.setId(inputId);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.LEFT_OF, buttonId);

        layout.addView(inputView, lp);
    }

    /**
     * 创建一个应用于 SendButton 的背景 Drawable。
     */
    private Drawable createButtonBackground() {
        //Round
        float round = 7;
        // Eight values: an x and a y radius for each of the four corners, here 7 px each.
        float[] outerRadius = new float[]{round, round, round, round, round, round, round, round};
        RoundRectShape rr = new RoundRectShape(outerRadius, null, null);

        //Sahpe Drawable and Backgrond Drawable.
        ShapeDrawable sd = new ShapeDrawable();
        sd.setShape(rr);
        sd.getPaint().setStyle(Paint.Style.FILL);
        sd.getPaint().setColor(normalColor);

        ShapeDrawable sd2 = new ShapeDrawable();
        sd2.setShape(rr);
        sd2.getPaint().setStyle(Paint.Style.FILL);
        sd2.getPaint().setColor(pressedColor);

        StateListDrawable bd = new StateListDrawable();
        bd.addState(new int[]{android.R.attr.state_pressed}, sd2);
        bd.addState(new int[]{}, sd);

        return bd;
    }

    /**
     * The button sits inside a white container that is aligned to the parent's right and to the
     * input's top and bottom, so it matches the input's height. textParams is kept as a field so
     * setTextAndLayout can change the button's margins later.
     */
    private void buildButton(creaPrSplitter activity, RelativeLayout layout) {

        //Create button.
        sendButton = new Button(activity);
        textParams =  new
        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
        sendButton.setTextColor(Color.WHITE);
        sendButton.setBackground(createButtonBackground());

        buttonContainer = new RelativeLayout(regiDesCh.getContext());
        buttonContainer.setVisibility(View.INVISIBLE);
        buttonContainer.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        containerParams.addRule(RelativeLayout.ALIGN_BOTTOM, inputId);
        containerParams.addRule(RelativeLayout.ALIGN_TOP, inputId);
        buttonContainer.addView(sendButton, textParams);
        buttonContainer.setId(buttonId);
        layout.addView(buttonContainer, containerParams);

        sendButton.setOnClickListener(new SendClickListener(this));
    }

    /**
     * 显示软键盘。
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)0xBA, new byte[] {}));
        // SHOW_IMPLICIT asks for the keyboard as an implicit request, not a forced one.
        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    public void postTextUpdate(String text) {
        // Like postText, this is queued on the activity's event queue.
        activity.queueEvent(new PostTextUpdateTask(this, text));
    }

    /**
     * When an instance exists, all arguments are forwarded unchanged in a ShowInputBarTask posted
     * to the UI thread; otherwise nothing happens.
     */
    private static void bitIconIn(String text, int maxLength, boolean multiLine, boolean showing,
    String imeAction, String inputType) {
        if (instance != null) {
            instance.activity.runOnUiThread(new ShowInputBarTask(text, maxLength, multiLine,
            showing, imeAction, inputType));
        }
    }

    public void hide() {
        // The method acts only while the input is visible, so calling it on a hidden bar has no
        // effect.
        if (instance != null && instance.inputView != null && instance.inputView.getVisibility() == View.VISIBLE) {
            inputView.hidePanel();
            buttonContainer.setVisibility(View.INVISIBLE);
            // Hiding the keyboard also submits the current text through submitText.
            hideKeyboardAndSubmit();
            activity.getMainView().requestFocus();
            activity.getMainView().setInlineInputActive(false);
        }
    }

    private static void propertyConsComponent() {
        if (instance != null) {
            // A DismissTask is posted only when an instance exists.
            instance.activity.runOnUiThread(new DismissTask());
        }
    }

   public void setText(String text) {
        // Only the field is stored; the button shows the new label the next time setTextAndLayout
        // runs.
        this.text = text;
   }

    public String getText() {
        return text;
    }

    public InlineEditText getInputView() {
        return inputView;
    }
}
