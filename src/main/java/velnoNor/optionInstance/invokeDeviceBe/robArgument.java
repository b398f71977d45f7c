/*
 * Static controller that extends RateLimiter and turns each request into a task posted to the UI
 * thread through AdRegistry, such as showing, hiding, stopping, laying out or setting up a banner.
 * refreshAll first runs setup when needsReload is set and always posts a hide. When
 * isPendingRefresh is set, it also posts a RefreshAllTask after REFRESH_DELAY_MS. scheduleDelayed
 * and cancelScheduled share isScheduled, isTaskQueued and a main-looper Handler, so at most one
 * ResetTask waits for the RateLimiter interval to end.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

public class robArgument extends RateLimiter {
    private static final long REFRESH_DELAY_MS = 1000L;
    static final String sceneTag;
    static String mainTag;
    public static boolean needsReload = false;
    public static boolean isPendingRefresh = false;
    /**
     * statusLoDispatch has a parameter of the same name that shadows this field; that method
     * passes its own argument to LayoutUpdateTask and never writes the field.
     */
    static boolean alignTop = true;

    static {
        sceneTag = StringDecryptor.decryptWithSeed((byte) 50, new byte[]{}, new byte[]{});
        mainTag = StringDecryptor.decryptWithSeed((byte) 50, new byte[]{}, new byte[]{});
    }

    static RelativeLayout.LayoutParams layoutParams;
    static boolean containerAdded;
    private static boolean isScheduled = false; // Тормоз на планировщик
    /**
     * Bound to the main looper, so pendingTask runs on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    static boolean isTaskQueued =false;

    /**
     * One shared instance, so removeCallbacks in cancelScheduled removes exactly the task that
     * scheduleDelayed posted.
     */
    private static Runnable pendingTask = new ResetTask() ;


    @SuppressLint("NamingConventionWarning")
    public static void postVisibility(boolean isPersistent) {
        AdRegistry.runOnUiSafe(new BannerHideTask(isPersistent));
    }

    // проверка после задержки
    @SuppressLint("NamingConventionWarning")
    public static void derivedFrameworkIllinois() {
        // refreshAll calls this method while the flag is true, and nothing shown here clears it.
        // Once set, each refreshAll therefore posts another delayed refresh until other code
        // resets the flag.
        isPendingRefresh = true;
        AdRegistry.runOnUiDelayed(new RefreshAllTask(), REFRESH_DELAY_MS);
    }

    // проверка сразу
    @SuppressLint("NamingConventionWarning")
    public static void enclosingBatc() {
        postRefresh(false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void hasArrowMiddleware() {
        AdRegistry.runOnUiSafe(new StopAllRunnable());
    }

    @SuppressLint("NamingConventionWarning")
    public static void inGenerateMost() {
        AdRegistry.runOnUiSafe(new NoOpTask());
    }


    @SuppressLint("NamingConventionWarning")
    public static void insBrace() {
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Order matters: setup, when needed, is posted before the hide, so both run on the UI thread
     * in that order.
     */
    public static void refreshAll() {
        if (needsReload) {
            quScopProj();
        }
        temFu();
        if (isPendingRefresh) {
            derivedFrameworkIllinois();
        }
    }


    @SuppressLint("NamingConventionWarning")
    public static void quScopProj() {
        AppLogger.info(mainTag, StringDecryptor.decryptWithSeed((byte) 50, new byte[]{}, new byte[]{}));
        AdRegistry.runOnUiSafe(new BannerSetupTask());

        // Within refreshAll with needsReload set, two hides are posted, one from here and one from
        // refreshAll itself.
        temFu();
    }

    @SuppressLint("NamingConventionWarning")
    public static void statusLoDispatch(int marginLeft, int marginTop, boolean alignTop) {
        AdRegistry.runOnUiSafe(new LayoutUpdateTask(marginLeft, marginTop, alignTop));
    }

    @SuppressLint("NamingConventionWarning")
    public static void temFu() {
        postVisibility(false);
    }

    /**
     * Clears both guards, so the next scheduleDelayed call can post again.
     */
    public static void cancelScheduled() {
        isTaskQueued = false;
        mainHandler.removeCallbacks(pendingTask);
        isScheduled = false;
    }


    @SuppressLint("NamingConventionWarning")
    public static void postRefresh(boolean isPersistent) {
        AdRegistry.runOnUiSafe(new ShowAdTask(isPersistent));
    }

    // Откладывает pendingTask до конца интервала RateLimiter, не чаще одного раза
    public static void scheduleDelayed() {
        // In the code shown, isScheduled and isTaskQueued are set together and cleared together,
        // so a repeated call returns here. The logged branch is reached only if the two flags
        // differ.
        if (isScheduled) return;

        if (isTaskQueued) {
            AppLogger.error(mainTag,StringDecryptor.decryptWithSeed((byte) 50, new byte[]{}, new byte[]{}));
            return;
        }
        isTaskQueued = true;
        // The extra 10 ms lets canProceed's strict check pass when the task runs. For example, a
        // mark at 10000 with a 3000 ms interval, called at 11000, gives a 2010 ms delay and a run
        // at 13010, where 3010 > 3000. A negative remaining delay makes the task due at once.
        mainHandler.postDelayed(pendingTask, RateLimiter.remainingDelay() + 10);
        isScheduled = true;
    }


    @SuppressLint("NamingConventionWarning")
    public static void quScopProj(AdController plug) {
        AppLogger.info(mainTag, plug.getSlotKey() + StringDecryptor.decryptWithSeed((byte) 50, new byte[]{}, new byte[]{}));
        AdRegistry.runOnUiSafe(new BannerLayoutTask(plug));
    }

}
