/*
 * Static bridge that manages HintTextView edit boxes keyed by integer ids. The constructor stores
 * the container and the activity and creates the id registry, so it must run before any static
 * method. Most public methods wrap their arguments in a task posted with runOnUiThread, so the
 * effect happens later, on the UI thread, and each task looks up its view by id. streContext hands
 * out the ids. The keyboard helpers require the main thread, and a few calls go directly to native
 * methods on the caller's thread.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.os.Looper;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

import velnoNor.optionInstance.util.AppLogger;

public class staPat {
    static RootLayout container;
    static creaPrSplitter activity;
    static SparseArray<HintTextView> views;
    private static int viewIdCounter;
    /**
     * A fixed conversion factor, not read from the display.
     */
    private static float density = 5;
    static final String TAG = "";

    /**
     * 单位转换。
     * @param dp
     * @return
     */
    public static int dpToPx(float dp) {
        // The product is truncated toward zero: 14 dp gives 70 px, and 2.5 dp gives 12 px.
        return (int) (density * dp);
    }

    public staPat(RootLayout container) {
        staPat.container = container;
        activity = (creaPrSplitter) creaPrSplitter.getInstance();
        // A new registry replaces any earlier one, so views registered before this constructor
        // runs can no longer be found by id.
        views = new SparseArray<>();
    }

    /**
     * 设置view的提示文本。
     * @param viewId int: view id。
     * @param text String：提示文本。
     */
    public static void callMet(int viewId, String text) {
        activity.runOnUiThread(new SetHintTask(viewId, text));
    }

    public static void directiveProjectCompile(int viewId, int red, int green, int blue, int alpha) {
        // HintColorTask receives alpha first, which differs from this method's own parameter
        // order.
        activity.runOnUiThread(new HintColorTask(viewId, alpha, red, green, blue));
    }

    public static void metIllinois(final int viewId, final boolean isVisible) {
        activity.runOnUiThread(new ViewVisibilityTask(viewId, isVisible));
    }

    public static void radiPart(int viewId, int flag) {
        activity.runOnUiThread(new InputFlagTask(viewId, flag));
    }

    public static void consSliderPlac(int viewId, int mode) {
        activity.runOnUiThread(new InputModeTask(viewId, mode));
    }

    public static void solutionHarConsole(int viewId, int returnType) {
        activity.runOnUiThread(new ReturnTypeTask(viewId, returnType));
    }

    public static void scrLifGame(int viewId) {
        activity.runOnUiThread(new ShowKeyboardTask(viewId));
    }

    public static void enumeratorsDelegate(int viewId, String text) {
        activity.runOnUiThread(new SetTextTask(viewId, text));
    }

    public static void packAndIntegrate(int viewId, String text, int actionMode) {
        // This calls the native method directly on the caller's thread, without posting to the UI
        // thread.
        packDisIntegrate(viewId, text, actionMode);
    }

    public static void infiPlacementFr(int viewId, int bottomMargin, int startMargin, int topMargin,
            int endMargin) {
        // MarginsTask receives the margins as end, bottom, start and top, which differs from this
        // method's parameter order.
        activity.runOnUiThread(new MarginsTask(viewId, endMargin, bottomMargin, startMargin, topMargin));
    }

    public static void interactsInte(int viewId) {
        activity.runOnUiThread(new RemoveEditBoxTask(viewId));
    }

    public static void childHiInheritance(int viewId, int bottom, int start, int top,
            int end) {
        activity.runOnUiThread(new PaddingTask(viewId, bottom, start, top, end));
    }

    public static void mostPoMu(int viewId, int position) {
        activity.runOnUiThread(new MoveCursorTask(viewId, position));
    }

    public static void cliObject(int viewId, String fontName, float fontSize) {
        activity.runOnUiThread(new FontTask(viewId, fontName, fontSize));
    }

    public static void controlSlSmart(final int viewId) {
        activity.runOnUiThread(new HideKeyboardTask(viewId));
    }

    public static void raSmart(final int viewId, final int maxLength) {
        activity.runOnUiThread(new MaxLengthTask(viewId, maxLength));
    }

    public static void defineEntry(int viewId, String text) {
        // This goes straight to the native method on the caller's thread.
        defGa(viewId, text);
    }

    private static native void defGa(int viewId, String text);

    private static native void packDisIntegrate(int viewId, String text, int actionMode);

    // 仅在主线程执行，否则记录日志后返回。
    static void hideKeyboardForView(int viewId) {
        // Comparing loopers detects calls made off the main thread; such calls only log a warning.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)0xC8));
            return;
        }

        InputMethodManager imm = (InputMethodManager) creaPrSplitter.getInstance().getSystemService(StringDecryptor.decryptWithSeed((byte)0xC8, new byte[] {}, new byte[] {}));
        // An unknown id leaves everything unchanged, even though the system service has already
        // been fetched.
        HintTextView view = views.get(viewId);
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            activity.getMainView().setKeyboardVisible(false);
            activity.getMainView().requestFocus();
            // The main view's keyboard flag and focus are updated before the activity is notified
            // that the keyboard is hidden.
            activity.onKeyboardHidden();
        }
    }

    // 仅在主线程执行，否则记录日志后返回。
    static void showKeyboardForView(int viewId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppLogger.warn(TAG,
            StringDecryptor.decryptWithTrailingSeed(
            new byte[] {}, new byte[] {}, (byte)0xC8));
            return;
        }

        InputMethodManager imm = (InputMethodManager) creaPrSplitter.getInstance()
        .getSystemService(StringDecryptor.decryptWithSeed((byte)0xC8, new byte[] {}, new byte[] {}));
        HintTextView view = views.get(viewId);
        if (view != null) {
            // The view takes focus first, because the keyboard is requested for that view.
            view.requestFocus();
            activity.getMainView().requestLayout();
            imm.showSoftInput(view, 0);
            activity.getMainView().setKeyboardVisible(true);
        }
    }

    /**
     * 创建一个输入框并放置到指定位置，返回其编号。
     * @param leftMargin int: 左边距。
     * @param topMargin int: 顶部边距。
     * @param width int: 宽度。
     * @param height int: 高度。
     * @param fontSize float: 文本大小。
     */
    public static int streContext(int leftMargin, int topMargin, int width, int height,
            float fontSize) {
        // The id is read before the task is posted and returned by the post-increment. With a
        // counter of 0, the task builds view 0, the method returns 0, and the counter becomes 1.
        // The view exists only after the UI thread runs the task.
        int viewId = viewIdCounter;
        activity.runOnUiThread(new AddInputViewTask(fontSize, leftMargin, topMargin, width,
                height, viewId));
        return viewIdCounter++;
    }

    private static native void registerConsoleBene(int viewId);

    public static void registerConsole(int viewId) {
        // This forwards straight to the native registration on the caller's thread.
        registerConsoleBene(viewId);
    }
}
