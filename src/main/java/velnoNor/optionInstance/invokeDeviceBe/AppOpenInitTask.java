/*
 * Runnable that logs a message under AdRegistry.logTag and then hands its stored activity to
 * AppOpenAdManager.init. The log always comes before initialisation.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.optionInstance.util.AppLogger;

class AppOpenInitTask implements Runnable {
    final Activity activity;
    AppOpenInitTask(Activity activity) { this.activity = activity; }
    @Override public void run() {
        AppLogger.debug(AdRegistry.logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -45, new byte[]{}));
        AppOpenAdManager.init(activity);
    }
}
