package elsaRa.prinIterativeSu.proEntity;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/** An edit box that the engine places over the GL view. */
class HintTextView extends EditText {

    /** Input type per input mode: any, e-mail, number, phone, URL, decimal, single line. */
    private static final int[] MODES = {
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
            InputType.TYPE_CLASS_PHONE,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
            InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED,
            InputType.TYPE_CLASS_TEXT};

    /** Input flags: password, no suggestions, capital words, capital sentences, all capitals, none. */
    private static final int[] FLAGS = {
            InputType.TYPE_TEXT_VARIATION_PASSWORD,
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
            InputType.TYPE_TEXT_FLAG_CAP_WORDS,
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
            0};

    /** IME actions per return type: default, done, send, search, go, next. */
    private static final int[] ACTIONS = {
            EditorInfo.IME_ACTION_NONE, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT};

    /** How editing ended, for the engine: 1 next, 3 done/send/search/go. */
    int actionMode;

    /** Set while the engine itself sets the text, so that the change is not sent back. */
    boolean pending;

    private int modeType = MODES[6];

    private int flagType;

    HintTextView(Context context) {
        super(context);
    }

    /** Input flag. */
    void setInputFlag(int flag) {
        flagType = FLAGS[flag];
        setInputType(inputType());
    }

    /** Input mode. */
    void setInputMode(int mode) {
        modeType = MODES[mode];
        setInputType(inputType());
    }

    // A password is a variation of the class, not a flag: text modes take the text password in place of their own
    // variation, number modes the number password, and the phone mode (which has none) a number password.
    private int inputType() {
        if (flagType != InputType.TYPE_TEXT_VARIATION_PASSWORD) return modeType | flagType;
        if ((modeType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            return (modeType & ~InputType.TYPE_MASK_VARIATION) | flagType;
        }
        return InputType.TYPE_CLASS_NUMBER | (modeType & InputType.TYPE_MASK_FLAGS) | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    /** Return type. */
    void setReturnType(int returnType) {
        setImeOptions(ACTIONS[returnType] | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    void setFontSize(float size) {
        setTextSize(size);
    }

    void setPending(boolean isPending) {
        pending = isPending;
    }

    void moveCursor(int position) {
        setSelection(Math.min(Math.max(position, 0), getText().length()));
    }

    /** A delete key from the keyboard is always the user's own change. */
    void handleDeleteKey() {
        setPending(false);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new KeyDeleteInputConnection(this, super.onCreateInputConnection(outAttrs), true);
    }
}
