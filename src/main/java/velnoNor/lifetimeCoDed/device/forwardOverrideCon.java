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
    static int selectedIndex = 0;
    static boolean canShow = true;
    static View inputView;

    // Creates the shared, non-cancelable dialog builder only once.
    static void initDialog() {
        if (canShow){
            AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decrypt((byte) -6, new byte[]{}, new byte[]{}));
            dialogBuilder = new AlertDialog.Builder(creaBitmap.getActivity());
            canShow = false;
            dialogBuilder.setCancelable(false);
        }
    }

    public static void chaStackRepresent(final String n) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ButtonTask(n));
    }

    public static void bitwiseMeSearch(final String label) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DialogButtonSetup(label));
    }

    private static void dismissDialog() {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new CreateEditTextTask());
    }

    static void reportResult(final int result, int id) {
        AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decode(new byte[]{}, (byte) -6, new byte[]{}) + String.valueOf(result) + StringDecryptor.decrypt((byte) -6, new byte[]{}, new byte[]{}) + String.valueOf(id));
        creaBitmap.dispatchOnUi(new ResultRunnable(result, id));
    }

    public static String expressionArchitecturePa() {
        String str = "";
        if (inputView != null) {
            str = ((EditText) inputView).getText().toString();
            AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decode(new byte[]{}, (byte) -6, new byte[]{}) + str);
            return str;
        }
        return str;
    }

    public static void preCont(boolean b) {
        if (true == b) {
            AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decode(new byte[]{}, (byte) -6, new byte[]{}) + b);
            inputView = null;
            dismissDialog();
        }
    }

    public static void prePar() {
        Activity oa = creaBitmap.getActivity();
        if (oa == null) {
            return;
        }
        oa.runOnUiThread(new DialogShowTask());
    }

    @SuppressLint("NamingConventionWarning")
	static native void memMacrAssign(int y, int n);

    public static void deferArray(final String title) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new TitleSetter(title));
    }

    public static void priPop(final String n) {
        Activity activity = creaBitmap.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new MessageSetter(n));
    }

    public static void prCoButtons(final int n) {
        creaBitmap.dispatchOnUi(new ValueSetter(n));
    }

    public static void propChMe(final String message) {
        Activity oa = creaBitmap.getActivity();
        if (oa == null) {
            return;
        }
        oa.runOnUiThread(new ShowDialogTask(message));
    }

    public static void streDialogPara(final String text) {
        Activity oa = creaBitmap.getActivity();
        if (oa == null) {
            return;
        }
        if (inputView == null) {
            dismissDialog();
        }
        oa.runOnUiThread(new SetTextTask(text));
    }
}
