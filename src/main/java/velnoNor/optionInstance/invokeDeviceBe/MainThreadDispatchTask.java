/*
 * Routes one of three actions to the UI thread, running it directly when already on the main
 * looper and otherwise posting it to the current activity. If AdRegistry.checked is set and a
 * device setting equals a decoded value, SessionBridge.manager is refreshed. Failing that, a true
 * remote setting makes the efficiencyProgrammer controller show or skip on the current activity.
 * Otherwise the manager is refreshed as well. Every branch returns, so exactly one action happens
 * per run.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.app.Activity;
import android.os.Looper;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;

class MainThreadDispatchTask implements Runnable {
    @Override
    public void run() {
        // Both parts must hold; if AdRegistry.checked is false, the settings comparison is never
        // evaluated.
        if (AdRegistry.checked && StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 98, new byte[]{}).equals(coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte) 98, new byte[]{}, new byte[]{})))) {
            final Activity activity = ActivityStack.getCurrentActivity();
            // From a worker thread the refresh is wrapped in ManagerDispatchRunnable and posted
            // with runOnUiThread, so it still runs on the UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                SessionBridge.manager.refresh(false);
            } else {
                activity.runOnUiThread(new ManagerDispatchRunnable(this));
            }
            return;
        }
        // Boolean.parseBoolean is true only for "true" in any letter case; any other value,
        // including null, falls through to the default refresh.
        if (Boolean.parseBoolean(RemoteSettings.getCachedOrDefault(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 98), StringDecryptor.decryptWithSeed((byte) 98, new byte[]{}, new byte[]{})))) {
            final Activity activity = ActivityStack.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                efficiencyProgrammer.getController().showOrSkip(activity, false);
            } else {
                activity.runOnUiThread(new ShowOrSkipTask(this, activity));
            }
            return;
        }
        // Same refresh path as the first branch, used when neither setting selects another action.
        final Activity activity = ActivityStack.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SessionBridge.manager.refresh(false);
        } else {
            activity.runOnUiThread(new ManagerDispatchRunnable(this));
        }
    }
}
