package elsaRa.prinIterativeSu.proEntity;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

/** The GL view that runs the engine: forwards touch, keys and typed text to the renderer on the GL thread. */
public class arguFuPrinter extends GLSurfaceView implements InputHost {

    static arguFuPrinter hostView;

    static EditorWatcher textWatcher;

    final parenthesesConSer target;

    final EditText editText;

    private final EditHandler handler;

    private boolean inlineInputActive;

    private boolean keyboardVisible;

    arguFuPrinter(Context context, parenthesesConSer renderer) {
        super(context);
        hostView = this;
        target = renderer;
        editText = new EditText(context);
        textWatcher = new EditorWatcher(this);
        editText.addTextChangedListener(textWatcher);
        editText.setOnEditorActionListener(textWatcher);
        handler = new EditHandler(this);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        setFocusableInTouchMode(true);
    }

    /** Opens the keyboard on the hidden edit text, starting from the given text. */
    static void openKeyboard(String text) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = text;
        hostView.handler.sendMessage(msg);
    }

    static void closeKeyboard() {
        Message msg = new Message();
        msg.what = 3;
        hostView.handler.sendMessage(msg);
    }

    void setInlineInputActive(boolean isActive) {
        inlineInputActive = isActive;
    }

    void setKeyboardVisible(boolean visible) {
        keyboardVisible = visible;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        target.setViewSize(w, h);
    }

    @Override
    public void onResume() {
        super.onResume();
        target.viewAttached = true;
        queueEvent(target::resume);
    }

    @Override
    public void onPause() {
        queueEvent(target::stop);
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (inlineInputActive) {
            return true;
        }
        int count = event.getPointerCount();
        int[] ids = new int[count];
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (keyboardVisible) {
                    requestFocus();
                }
                queueEvent(() -> target.onPointerMove(id, x, y));
                break;
            case MotionEvent.ACTION_MOVE:
                queueEvent(new ArrayUpdateTask(this, ids, xs, ys));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                queueEvent(() -> target.onPointerUp(id, x, y));
                break;
            case MotionEvent.ACTION_CANCEL:
                queueEvent(() -> target.sampleRecord(ids, xs, ys));
                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isEngineKey(keyCode)) {
            return super.onKeyDown(keyCode, event);
        }
        queueEvent(() -> target.pressButton(keyCode));
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!isEngineKey(keyCode)) {
            return super.onKeyUp(keyCode, event);
        }
        queueEvent(() -> target.releaseButton(keyCode));
        return true;
    }

    private static boolean isEngineKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
            default:
                return false;
        }
    }

    @Override
    public TextView getView() {
        return editText;
    }

    @Override
    public void deleteLast() {
        queueEvent(target::flushData);
    }

    @Override
    public void commitText(String text) {
        queueEvent(() -> target.sendString(text));
    }
}
