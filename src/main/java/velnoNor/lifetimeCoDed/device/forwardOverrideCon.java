/*
 * Static bridge that builds and shows one shared AlertDialog on the activity's UI thread and
 * reports button results back through creaBitmap.dispatchToEngine. Most public methods get
 * creaBitmap.getActivity(), return silently when it is null, and otherwise post a task with
 * runOnUiThread. Those tasks set the title, message and buttons, create or fill a text field, or
 * show the dialog. The static state they share holds the builder, an optional EditText input view
 * and the selected index that reportResult sends with each button code.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import velnoNor.optionInstance.util.AppLogger;

public class forwardOverrideCon {
    static AlertDialog.Builder dialogBuilder;
    /**
     * Index sent with each result; prCoButtons updates it through ValueSetter, and it starts at 0.
     */
    static int selectedIndex = 0;
    /**
     * initDialog clears this flag, so later calls reuse the same builder.
     */
    static boolean needsBuilder = true;
    /**
     * Holds the dialog's EditText once it is created; null means there is no field, and reads then
     * return empty text.
     */
    static View inputView;

    // Creates the shared, non-cancelable dialog builder only once.
    static void initDialog() {
        if (needsBuilder){
            AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decrypt((byte) -6, new byte[]{}, new byte[]{}));
            dialogBuilder = new AlertDialog.Builder(creaBitmap.getActivity());
            needsBuilder = false;
            dialogBuilder.setCancelable(false);
        }
    }

    public static void chaStackRepresent(final String label) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        // Posting keeps all dialog work on the UI thread, whatever thread calls this.
        activity.runOnUiThread(new ButtonTask(label));
    }

    public static void bitwiseMeSearch(final String label) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DialogButtonSetup(label));
    }

    private static void createInputView() {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new CreateEditTextTask());
    }

    /**
     * button is a code, such as 2 for a cancel from CancelListener. The pair goes to the engine
     * side through ResultRunnable rather than being handled here.
     */
    static void reportResult(final int index, int button) {
        AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decode(new byte[]{}, (byte) -6, new byte[]{}) + String.valueOf(index) + StringDecryptor.decrypt((byte) -6, new byte[]{}, new byte[]{}) + String.valueOf(button));
        creaBitmap.dispatchToEngine(new ResultRunnable(index, button));
    }

    /**
     * Returns an empty string when no input field exists.
     */
    public static String expressionArchitecturePa() {
        String text = "";
        if (inputView != null) {
            text = ((EditText) inputView).getText().toString();
            AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decode(new byte[]{}, (byte) -6, new byte[]{}) + text);
            return text;
        }
        return text;
    }

    public static void preCont(boolean newInput) {
        // Only true discards the current field and creates a fresh one; false does nothing.
        if (true == newInput) {
            AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decode(new byte[]{}, (byte) -6, new byte[]{}) + newInput);
            // Cleared before the creation task runs, so until then readers see no field and get
            // empty text.
            inputView = null;
            createInputView();
        }
    }

    public static void prePar() {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DialogShowTask());
    }

    @SuppressLint("NamingConventionWarning")
	static native void memMacrAssign(int index, int button);

    public static void deferArray(final String title) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new TitleSetter(title));
    }

    public static void priPop(final String message) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new MessageSetter(message));
    }

    public static void prCoButtons(final int index) {
        // The write goes through dispatchToEngine rather than being made directly, so it happens
        // on whatever thread that dispatch runs tasks on.
        creaBitmap.dispatchToEngine(new ValueSetter(index));
    }

    public static void propChMe(final String message) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new NeutralButtonTask(message));
    }

    public static void streDialogPara(final String text) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        // Field creation is requested first, so CreateEditTextTask runs before SetTextTask on the
        // UI thread, either inline or in queue order.
        if (inputView == null) {
            createInputView();
        }
        activity.runOnUiThread(new SetTextTask(text));
    }
}
