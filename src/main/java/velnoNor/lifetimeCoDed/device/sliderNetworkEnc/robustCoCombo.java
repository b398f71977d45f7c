/*
 * Controls one process-wide loading dialog. expressionReg and pairIteration each fetch the current
 * activity from creaBitmap and post a show or dismiss runnable to its UI thread, and both
 * runnables share loadingDialog. When no activity is available, either call does nothing.
 */
package velnoNor.lifetimeCoDed.device.sliderNetworkEnc;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.lifetimeCoDed.staSig.imageloader.ImagePopupHost;
import velnoNor.optionInstance.util.AppLogger;

public class robustCoCombo {

    private static final String TAG = "robustCoCombo";


    /**
     * Package-private so both runnables can read and write it. It is only touched inside those
     * runnables on the UI thread, so it needs no locking.
     */
    static ImagePopupHost loadingDialog;



    /**
     * Displays the loading prompt box
     */
    public static void expressionReg() {
        Activity activity = creaBitmap.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowLoadingRunnable(activity));
        }
    }


    /**
     * Dismiss the loading prompt box
     */

    public static void pairIteration() {
        AppLogger.debug(StringDecryptor.decryptWithSeed((byte) -91, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -91));

        Activity activity = creaBitmap.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DismissLoadingRunnable(activity));
        }
    }
}
