/*
 * Links Android activity lifecycle callbacks to the app's activity stack and its analytics. Every
 * callback writes a debug line tagged with the owning BaseApplication's className. The created and
 * destroyed callbacks push the activity onto ActivityStack or remove it, in any process.
 * AnalyticsManager is reached only when owner.mainProcess is true: page start and end on resume
 * and pause, activity start and stop on start and stop, plus one sendEvent per callback carrying
 * the activity's local class name.
 */
package velnoNor.lifetimeCoDed.startup.constraintMe;

import app.config.StringDecryptor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.optionInstance.util.AppLogger;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * The owning application is read for className, mainProcess and getApplicationContext(). The
     * reference is final and set once in the constructor.
     */
    final BaseApplication owner;

    ActivityLifecycleListener(BaseApplication application) {
        this.owner = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppLogger.debug(owner.className, activity.getLocalClassName() + StringDecryptor.decryptWithSeed((byte) (-93), new byte[] {}, new byte[] {}) + activity);
        // Pushed on every create and matched by removeActivity in onActivityDestroyed, so the
        // stack follows each activity from creation to destruction.
        ActivityStack.getInstance().pushActivity(activity);
        // Runs right after the push, for each new activity, in every process.
        coverDereference.applyForegroundState(activity);
        // Analytics are sent only from the main process; other processes still keep the stack up
        // to date.
        if (owner.mainProcess) {
            AnalyticsManager.getInstance().sendEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) (-93), new byte[] {}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLogger.debug(owner.className, activity.getLocalClassName() + StringDecryptor.decryptWithSeed((byte) (-93), new byte[] {}, new byte[] {}) + activity);
        ActivityStack.getInstance().removeActivity(activity);
        // Drops the keep-screen-on flag from the window of the activity being destroyed.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (owner.mainProcess) {
            AnalyticsManager.getInstance().sendEvent(this.owner.getApplicationContext(), activity.getLocalClassName(), StringDecryptor.decryptWithSeed((byte) (-93), new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLogger.debug(owner.className, activity.getLocalClassName() + StringDecryptor.decryptWithSeed((byte) (-93), new byte[] {}, new byte[] {}) + activity);
        if (owner.mainProcess) {
            // onPageEnd runs before the pause event is sent and uses the same local class name
            // that onActivityResumed gives onPageStart.
            AnalyticsManager.getInstance().onPageEnd(activity.getLocalClassName());
            AnalyticsManager.getInstance().sendEvent(this.owner.getApplicationContext(), activity.getLocalClassName(), StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) (-93)));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLogger.debug(owner.className, activity.getLocalClassName() + StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) (-93), new byte[] {}) + activity);
        if (owner.mainProcess) {
            // Set on each resume in the main process, so it refers to the most recently resumed
            // activity there.
            BaseApplication.currentActivity = activity;
            AnalyticsManager.getInstance().onPageStart(activity.getLocalClassName());
            AnalyticsManager.getInstance().sendEvent(this.owner.getApplicationContext(), activity.getLocalClassName(), StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) (-93)));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AppLogger.debug(owner.className, activity.getLocalClassName() + StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) (-93)) + activity);
        if (owner.mainProcess) {
            AnalyticsManager.getInstance().sendEvent(this.owner.getApplicationContext(), activity.getLocalClassName(), StringDecryptor.decryptWithSeed((byte) (-93), new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLogger.debug(owner.className, activity.getLocalClassName() + StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) (-93), new byte[] {}) + activity);
        if (owner.mainProcess) {
            // Uses the same local class name that onActivityStopped later gives onActivityStop for
            // this activity.
            AnalyticsManager.getInstance().onActivityStart(activity.getLocalClassName());
            AnalyticsManager.getInstance().sendEvent(this.owner.getApplicationContext(), activity.getLocalClassName(), StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) (-93), new byte[] {}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLogger.debug(owner.className, activity.getLocalClassName() + StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) (-93), new byte[] {}) + activity);
        if (owner.mainProcess) {
            // Called before the stop event is sent, matching the order in onActivityStarted.
            AnalyticsManager.getInstance().onActivityStop(activity.getLocalClassName());
            AnalyticsManager.getInstance().sendEvent(this.owner.getApplicationContext(), activity.getLocalClassName(), StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) (-93), new byte[] {}));
        }
    }
}
