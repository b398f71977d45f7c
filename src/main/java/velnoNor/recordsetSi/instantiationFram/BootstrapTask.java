package velnoNor.recordsetSi.instantiationFram;

import android.app.Activity;

import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;

/**
 * Resume task: makes sure the engine is started for the activity, then hands the resume to the analytics listeners.
 */
class BootstrapTask implements Runnable {
    final Activity activity;

    BootstrapTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        escaHandlerRegister.ensureStarted(activity);
        ListenerDispatcher.onResume(activity);
    }
}
