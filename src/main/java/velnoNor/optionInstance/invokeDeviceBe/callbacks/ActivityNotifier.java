/*
 * Runnable that, when run, logs one debug message and then asks every controller currently in
 * AdRegistry.plugins to load a session for the activity captured at construction.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.invokeDeviceBe.AdRegistry;

import app.ads.loader.AdController;

class ActivityNotifier implements Runnable {

    final SessionGate owner;
    final Activity activity;

    ActivityNotifier(SessionGate owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54));

        // The registry values are read when run executes, so controllers added after this object
        // was built are included too.
        for (AdController plugin : AdRegistry.plugins.values()) {
            plugin.loadSession(activity);
        }
    }
}
