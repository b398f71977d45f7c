/*
 * Connects the app's current Activity to native code. init registers a NativeEventListener with
 * SdkState, logs the activity, and then queues the install token and the device id from
 * coverDereference. Each public setter wraps its value in a small task and sends it through
 * postToActivity. If regiDesCh has no current activity, postToActivity only logs a warning.
 * runIfActivity instead hands tasks to regiDesCh.runTask without delay.
 */
package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkLogger;
import app.logging.SdkState;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import elsaRa.prinIterativeSu.proEntity.regiDesCh;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.util.AppLogger;

public class bracPrinterStre {
    private static final int DIALOG_REQUEST_ID = 101;
    private static final int DISPATCH_DELAY_MS = 50;
    static final String LOG_TAG = "bracPrinterStre";
    static String lastMessage = "";
    static String pendingMessage = "";
    static int pendingCount = 0;
    /**
     * This is the button label for every dialog built by showDialog, and it starts empty.
     */
    static String positiveButtonText = "";
    private static final int SECONDARY_REQUEST_ID = 102;

    public static final int STATUS_INFO = 1;

    public static final int STATUS_WARNING = 2;

    @SuppressLint({"NamingConventionWarning"})
    static native void atomicOperRecordset();

    @SuppressLint({"NamingConventionWarning"})
    static native void prGlobalOpe(String eventType, int code, String message);

    /**
     * The dialog can't be closed by the back key or a touch outside it, so the positive button is
     * the only way out. With no current activity nothing is shown.
     */
    private static void showDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 115, new byte[0]));
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 115));
            return;
        }
        Dialog dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(positiveButtonText, onClickListener).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void infSpecialization() {
        AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 115, new byte[0]), StringDecryptor.decryptWithSeed((byte) 115, new byte[0], new byte[0]));
        // The native atomicOperRecordset runs only when SdkLogger reports the SDK disabled and an
        // activity is current.
        if (SdkLogger.isSdkDisabled()) {
            runIfActivity(new AtomicOperRecordsetTask());
        }
    }

    public static void init(Activity activity) {
        AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 115, new byte[0]), StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 115, new byte[0]));
        SdkState.setEventListener(new NativeEventListener());
        SdkLogger.logActivityEvent(activity);
        // The token is posted before the device id with the same delay, so the main looper runs
        // TokenTask first.
        devicePrArchitecture(coverDereference.getInstallToken());
        atomicBin(coverDereference.getDeviceId());
    }

    public static void atomicBin(String deviceId) {
        postToActivity(new DeviceIdTask(deviceId));
    }

    public static void devicePrArchitecture(String token) {
        postToActivity(new TokenTask(token));
    }

    public static void disRefl(String userId) {
        postToActivity(new UserIdTask(userId));
    }

    public static void equRandomPalette(String sessionId) {
        postToActivity(new SessionIdTask(sessionId));
    }

    public static void marshalOpaRobust(String appId) {
        postToActivity(new AppIdTask(appId));
    }

    // Runs the task on the UI thread of the current activity after a short delay.
    private static void postToActivity(Runnable runnable) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 115));
        } else {
            // A new main-looper Handler is created on each call. The Activity is captured now, so
            // the task runs on it even if another activity becomes current during the delay.
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(activity, runnable), DISPATCH_DELAY_MS);
        }
    }

    static void runOnActivity(Runnable runnable) {
        runIfActivity(runnable);
    }

    /**
     * Unlike postToActivity, this logs nothing when no activity is current and simply drops the
     * task.
     */
    private static void runIfActivity(Runnable runnable) {
        if (regiDesCh.getCurrentActivity() != null) {
            regiDesCh.runTask(runnable);
        }
    }

    private static void showMessage(String message) {
        showDialog(message, new NoopClickListener());
    }
}
