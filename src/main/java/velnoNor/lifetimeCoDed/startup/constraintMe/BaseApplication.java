package velnoNor.lifetimeCoDed.startup.constraintMe;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.staSig.events.TenjinTracker;
import velnoNor.optionInstance.config.RemoteConfig;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The application: sets up the settings and launch facts, and tracks the activities' lifecycle.
 * Analytics run in the main process only.
 */
public class BaseApplication extends Application {
    /** The activity last resumed in the main process. */
    public static Activity currentActivity;
    public String className = getClass().getSimpleName();
    public boolean mainProcess;

    @Override
    public void onCreate() {
        super.onCreate();
        mainProcess = getPackageName().equals(processName());
        AppLogger.info(className, "main process " + mainProcess);
        try {
            RemoteConfig.init(this);
        } catch (Throwable e) {
            AppLogger.warn(className, "settings: " + e.getMessage());
        }
        if (mainProcess) {
            coverDereference.init(this);
            try {
                TenjinTracker.initTracking(this, mainProcess);
                TenjinTracker.onAppInit(currentActivity, this, mainProcess);
            } catch (Throwable e) {
                AppLogger.warn(className, "attribution: " + e.getMessage());
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    private String processName() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return getPackageName();
    }
}
