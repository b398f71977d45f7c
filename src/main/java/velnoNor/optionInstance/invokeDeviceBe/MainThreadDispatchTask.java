package velnoNor.optionInstance.invokeDeviceBe;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Looper;

import platform.lifecycle.tracking.ActivityTracker;

import app.common.settings.SettingsStore;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;

class MainThreadDispatchTask implements Runnable {
    @Override
    public void run() {
        if (AdState.checked && StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte) 98, new byte[]{}).equals(SettingsStore.getSetting(StringDecoder.decryptWithSeed((byte) 98, new byte[]{}, new byte[]{})))) {
            final Activity activity = ActivityTracker.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                StartupFlow.manager.proceed();
            } else {
                activity.runOnUiThread(new ProceedTask(this));
            }
            return;
        }
        if (Boolean.parseBoolean(RemoteSettings.getCachedOrDefault(StringDecoder.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 98), StringDecoder.decryptWithSeed((byte) 98, new byte[]{}, new byte[]{})))) {
            final Activity activity = ActivityTracker.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Navigator.getController().open(activity, false);
            } else {
                activity.runOnUiThread(new OpenNavigatorTask(this, activity));
            }
            return;
        }
        final Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            StartupFlow.manager.proceed();
        } else {
            activity.runOnUiThread(new FallbackProceedTask(this));
        }
    }
}
