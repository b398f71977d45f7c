package elsaRa.prinIterativeSu.proEntity;

import android.app.Activity;
import android.content.Context;

import velnoNor.optionInstance.util.AppLogger;

/**
 * The engine helper: the current engine activity, the engine (GL) thread and the engine's active flag.
 */
public class regiDesCh {

    private static final String logTag = regiDesCh.class.getSimpleName();

    static creaPrSplitter activity;

    static volatile boolean active = true;

    /** Keeps the engine activity once its start-up step runs. */
    static void setActivity(creaPrSplitter engineActivity) {
        activity = engineActivity;
    }

    public static Activity getCurrentActivity() {
        return activity != null ? activity : creaPrSplitter.instance;
    }

    public static Context getContext() {
        return getCurrentActivity();
    }

    public static Context getAppContext() {
        return getCurrentActivity().getApplicationContext();
    }

    /** Runs the task on the engine (GL) thread. */
    public static void runTask(Runnable task) {
        creaPrSplitter engineActivity = (creaPrSplitter) getCurrentActivity();
        if (engineActivity == null) {
            AppLogger.warn(logTag, "no engine activity");
            return;
        }
        engineActivity.queueEvent(task);
    }

    static void dispatchToEngine(Runnable task) {
        runTask(task);
    }

    /** Copies the text to the clipboard, on the UI thread. */
    public static void copyToClipboard(String text) {
        Activity engineActivity = getCurrentActivity();
        if (engineActivity == null) {
            AppLogger.warn(logTag, "no engine activity");
            return;
        }
        engineActivity.runOnUiThread(new ClipboardCopyTask(text));
    }

    /** Whether the engine runs (and plays sound). */
    static void setActive(boolean isActive) {
        active = isActive;
    }
}
