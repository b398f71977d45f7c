package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

import app.ads.loader.AdController;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The second app-open manager, on the model of {@link AppOpenAdManager}: bind creates and loads its two variants,
 * a 2 s poll keeps them loading, showAd shows the one that fits the orientation, once until it is bound again.
 */
public class ActivityBinder extends DeviceCallback {
    static String logTag = ActivityBinder.class.getName();
    private static final long POLL_MILLIS = 2000L;
    private long delay = 0L;
    private boolean suspended = false;

    @Override
    public void bind(Activity activity) {
        if (activity == null) return;
        suspended = false;
        AdRegistry.runOnUiSafe(new RefreshTask(this));
    }

    @Override
    public boolean isReady() {
        for (AdController controller : AdRegistry.plugins.values()) {
            if (canProceed(controller) && (controller.isLandscapeBoundReady() || controller.isPortraitBoundReady())) return true;
        }
        return false;
    }

    @Override
    public void setDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public void showAd() {
        AdRegistry.runOnUiSafe(new FindTargetRunnable(this));
    }

    void startPolling() {
        postCheck(delay, POLL_MILLIS);
    }

    void postCheck(long windowStart, long windowEnd) {
        AdRegistry.runOnUiDelayed(new DispatchRunnable(this, windowStart, windowEnd), windowEnd);
    }

    boolean canProceed(AdController controller) {
        return !suspended && (controller.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED);
    }

    void markSuspended() {
        suspended = true;
    }

    static void showBoundAd(ActivityBinder owner, AdController controller, boolean locked) {
        AppLogger.debug(logTag, controller.getSlotKey() + " " + locked);
        if (controller.showBound(locked)) AdRegistry.runOnUiSafe(new CallbackRunnable(owner));
    }
}
