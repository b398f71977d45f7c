/*
 * Decides whether an app-open ad may be shown and triggers it through ad controllers held in a
 * shared registry. The usual entry is init, which preloads through attach on the UI thread and
 * then calls start. start posts a landscape and a portrait poll task, each after the fixed 2000 ms
 * timeout. showAd must pass checkPreconditions (trial status, a device setting, reward readiness,
 * a remote setting and orientation-dependent flags) and then hasReadyAd before it posts a show
 * task. showOpenAd marks the show, and isCooldownElapsed compares the current time with
 * AdController.openShownMs. Static methods reach the single lazily created instance through
 * getInstance.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;

import velnoNor.lifetimeCoDed.device.coverDereference;
import app.core.device.orientation.OrientationController;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

import app.ads.loader.AdController;

public class AppOpenAdManager extends DeviceHandler {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    static String TAG_OPEN_AD = StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101);
    static String logTag = TAG_OPEN_AD;

    static int portraitRetryCount = 0;
    static int landscapeRetryCount = 0;

    static final int maxAttempts = 30;
    /**
     * Passed both as the timeout handed to each poll task and as the delay used to post that task.
     */
    private static final long defaultTimeoutMillis = 2000L;  // 时间单位毫秒

    /**
     * Created on first use by getInstance and never replaced afterwards.
     */
    private static AppOpenAdManager instance;

    /**
     * Returns false while the current time is still inside the remotely configured cooldown after
     * the last open-ad show. Example: a setting of "5" gives 5000 ms; with openShownMs at 100000
     * and now at 103000, 103000 < 105000, so it logs 2 seconds remaining and returns false.
     */
    public static boolean isCooldownElapsed() {
        int cooldownSeconds;
        try {
            String cooldownStr = RemoteSettings.resolveCachedOrDefault(StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}),
                    StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}));
            cooldownSeconds = Integer.parseInt(cooldownStr);
        } catch (NumberFormatException e) {
            AppLogger.warn(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
            cooldownSeconds = 1;
        }

        // Seconds are converted to milliseconds as an int and then widened to long for the
        // comparison with openShownMs.
        int cooldownMillis = cooldownSeconds * 1000;
        long now = System.currentTimeMillis();
        long cooldown = cooldownMillis;
        if (now < AdController.openShownMs + cooldown) {
            AppLogger.warn(TAG_OPEN_AD, String.format(StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101), cooldownMillis));
            AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101) + cooldownMillis / 1000 +
                    StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}) +
                    (AdController.openShownMs + cooldown - now) / 1000L +
                    StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * Only writes a debug line.
     */
    @SuppressLint("NamingConventionWarning")
    public static void dumpState2() {
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void dumpState1() {
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
        // Cancels any pending load on every registered controller, whatever its orientation.
        for (AdController ad : AdRegistry.plugins.values()) {
            ad.cancelLoad();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void dumpState() {
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101));
    }

    /**
     * Static entry points like this one forward to the singleton, so callers need no reference to
     * the instance.
     */
    public static boolean canShowAd() {
        return AppOpenAdManager.getInstance().checkPreconditions();
    }

    public static long getTimeoutMillis() {
        return defaultTimeoutMillis;
    }

    @SuppressLint("NamingConventionWarning")
    public static void showAdDelayed(long delayMillis) {
        AppOpenAdManager.getInstance().start(delayMillis);
    }

    public static void showAdNow() {
        AppOpenAdManager.getInstance().showAd();
    }

    /**
     * Holds the class lock, so concurrent readiness queries through this path run one at a time.
     */
    public static synchronized boolean isAdReady() {
        return AppOpenAdManager.getInstance().hasReadyAd();
    }

    public static void preloadAd(Activity activity) {
        AppOpenAdManager.getInstance().attach(activity);
    }

    /**
     * Preload is requested before polling starts. The 0 is the delay handed to the poll tasks;
     * each task is still posted only after defaultTimeoutMillis.
     */
    public static void init(Activity activity) {
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
        AppOpenAdManager.preloadAd(activity);
        AppOpenAdManager.showAdDelayed(0L);
    }

    private AppOpenAdManager() {
    }

    /**
     * The null check runs again inside the class lock, so two threads racing on first use still
     * get the same instance.
     */
    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (instance == null) {
                    instance = new AppOpenAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Checks run in a fixed order, and the first failure logs an error and returns false. Because
     * of this, the analytics events below fire only when every earlier check has passed.
     */
    public boolean checkPreconditions() {
        if (!AdRegistry.isTrialValid()) {
            AppLogger.error(TAG_OPEN_AD, StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101));
            return false;
        }
        // The expected value is the receiver of equals, so a null setting simply fails the check
        // instead of throwing.
        if (!StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}).equals(coverDereference.getSetting(StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{})))) {
            AppLogger.error(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
            return false;
        }
        if (!AdController.isRewardReady()) {
            AppLogger.error(TAG_OPEN_AD, StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}));
            return false;
        }
        String scopeParam = RemoteSettings.getCachedOrDefault(StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}));
        if (!StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}).equals(scopeParam)) {
            AppLogger.error(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
            return false;
        }
        // With orientation locked, a set ad unit blocks the show. Otherwise the label-15 flag
        // blocks it. Both branches record an analytics event before refusing.
        if (OrientationController.isLocked()) {
            if (AdController.isAdUnitSet()) {
                AppLogger.error(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
                AnalyticsManager.getInstance();
                AnalyticsManager.trackEventGlobal(StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101),
                        StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101));
                return false;
            }
        } else if (AdController.isLabel15Set()) {
            AnalyticsManager.getInstance();
            AnalyticsManager.trackEventGlobal(StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101),
                    StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101));
            AppLogger.error(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
            return false;
        }
        return true;
    }

    @Override
    public void start(long delayMillis) {
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
        // Both polls are always posted, landscape first, with the same delay and timeout.
        scheduleLandscapePoll(delayMillis, defaultTimeoutMillis);
        schedulePortraitPoll(delayMillis, defaultTimeoutMillis);
    }

    @Override
    public boolean hasReadyAd(){
        // Returns true for the first controller, in map iteration order, whose open ad is ready
        // for the current orientation mode and whose SDK is ready or whose load mode is PREFERRED.
        // An empty registry falls through to false.
        for(AdController ad : AdRegistry.plugins.values()) {
            if(OrientationController.isLocked()){
                if(ad.isLandscapeOpenReady()){
                    if(ad.isSdkReady()||AdRegistry.getLoadMode()== AdRequestMode.PREFERRED){
                        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}));
                        return true;
                    }
                }else {
                    continue;
                }
            } else {
                if(ad.isPortraitOpenReady()){
                    if (ad.isSdkReady()||AdRegistry.getLoadMode()== AdRequestMode.PREFERRED) {
                        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
                        return true;
                    }
                } else {
                    continue;
                }
            }
        }
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}));
        return false;
    }

    @Override
    public void attach(Activity activity) {
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101));
        // A null activity is logged and ignored, so no preload task is posted.
        if (activity == null) {
            AppLogger.warn(TAG_OPEN_AD, StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101));
            return;
        }
        AdRegistry.runOnUiSafe(new OpenAdPreloadTask(this));
    }

    @Override
    public void showAd() {
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
        if (!checkPreconditions()) {
            AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101));
            return;
        }
        // Readiness is checked through the class-synchronized static wrapper rather than by
        // calling hasReadyAd directly.
        if (!AppOpenAdManager.isAdReady()) {
            AppLogger.error(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
            return;
        }
        // The actual show runs later on the UI thread, in a task that holds this manager.
        AdRegistry.runOnUiSafe(new OpenAdShowTask(this));
    }

    public void schedulePortraitPoll(long delayMillis, long timeoutMillis) {
        // timeoutMillis also serves as the post delay, and delayMillis is only forwarded to the
        // task.
        AdRegistry.runOnUiDelayed(new PortraitOpenPollTask(this, delayMillis, timeoutMillis), timeoutMillis);
    }

    public void scheduleLandscapePoll(final long delayMillis, long timeoutMillis) {
        AdRegistry.runOnUiDelayed(new LandscapeOpenPollTask(this, delayMillis, timeoutMillis), timeoutMillis);
    }

    /**
     * Package-private helper that shows the given controller's open ad. landscape selects which of
     * the controller's scheduling methods is used.
     */
    void showOpenAd(AdController ad, boolean landscape) {
        AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101) + ad.getSlotKey());
        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101),
                StringDecryptor.decryptWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 101));
        // The show is marked before the orientation-specific display is scheduled.
        AdController.markOpenShown();
        if (landscape) {
            AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithLeadingKey((byte) 101, new byte[]{}, new byte[]{}));
            ad.scheduleLandscapeOpenShow();
        } else {
            AppLogger.debug(TAG_OPEN_AD, StringDecryptor.decryptWithMiddleKey(new byte[]{}, (byte) 101, new byte[]{}));
            ad.schedulePortraitOpenShow();
        }
    }
}
