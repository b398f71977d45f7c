package velnoNor.optionInstance.invokeDeviceBe;

import android.content.Context;

import java.util.Map;

import app.ads.loader.AdController;
import app.ads.loader.MetricEntry;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The ad module manager: starts the ad modules and hands the host activity's lifecycle on to each of them.
 */
public class AdModuleManager {
    static String logTag = AdModuleManager.class.getName();
    public static boolean sessionActive = false;

    // Starts the ad modules that the game has not started: registry lists, interstitial, rewarded, banner, app-open.
    public static void ensureStarted() {
        AppLogger.debug(logTag, "ensureStarted");
        startControllers();
        if (!prPortBus.quScopEnabled) prPortBus.quScopProj();
        if (!modiSoftChec.scopeProjActive) modiSoftChec.quScopProj();
        if (!robArgument.needsReload) robArgument.quScopProj();
        sessionActive = true;
    }

    // The SDK, the registry lists and app-open start on the registry's activity.
    private static void startControllers() {
        if (AdRegistry.activity == null) AdRegistry.activity = ActivityStack.getCurrentActivity();
        for (AdController controller : AdRegistry.plugins.values()) controller.initialize(AdRegistry.activity);
        AdRegistry.loadConfigLists();
        if (AdRegistry.activity != null) AdRegistry.runOnUiSafe(new AppOpenInitTask(AdRegistry.activity));
    }

    // The app's settings are in: the SDK and the registry start, the set-ups made so far run again, and
    // ModuleStartCheck starts the modules if nothing has.
    public static void bootstrapDelegation(Context context) {
        startControllers();
        rerunSetUps();
        new ModuleStartCheck().onConfigLoaded();
    }

    // The set-ups the game or the start-up has made (app-open's preload too) skip every controller while the SDK
    // is not in, so they run again here and when the SDK reports in.
    public static void rerunSetUps() {
        prPortBus.runEnabledTasks();
        modiSoftChec.runPendingActions();
        robArgument.refreshAll();
        AppOpenAdManager.preloadAd(AdRegistry.activity);
    }

    public static void postResetEvent() {
        for (MetricEntry entry : AdRegistry.entries()) entry.reset();
    }

    // Weights the registry's plugin entries by the given counts (plugin name -> count).
    public static void activateByPriority(Map<String, Integer> priorities) {
        if (priorities == null) return;
        AdRegistry.pluginPriorities.putAll(priorities);
        AdRegistry.loadConfigLists();
    }

    public static void pauseAll() {
        AppLogger.debug(logTag, "pauseAll");
        prPortBus.hasArrowMiddleware();
        modiSoftChec.hasArrowMiddleware();
        robArgument.hasArrowMiddleware();
        AppOpenAdManager.dumpState1();
    }

    public static void resumeAll() {
        AppLogger.debug(logTag, "resumeAll");
        prPortBus.derivedFrameworkIllinois();
        modiSoftChec.derivedFrameworkIllinois();
        robArgument.derivedFrameworkIllinois();
        efficiencyProgrammer.derivedFrameworkIllinois();
        AppOpenAdManager.showAdDelayed(0L);
    }

    public static void destroyAll() {
        AppLogger.debug(logTag, "destroyAll");
        prPortBus.insBrace();
        modiSoftChec.insBrace();
        robArgument.insBrace();
        efficiencyProgrammer.insBrace();
    }

    public static void stopAll() {
        AppLogger.debug(logTag, "stopAll");
        prPortBus.inGenerateMost();
        modiSoftChec.inGenerateMost();
        robArgument.inGenerateMost();
        efficiencyProgrammer.inGenerateMost();
    }

    public static void initializeModules() {
        new ShutdownRunnable().run();
    }

    public static void shutdown() {
        AppLogger.debug(logTag, "shutdown");
        robArgument.temFu();
        for (AdController controller : AdRegistry.plugins.values()) controller.cancelLoad();
        sessionActive = false;
    }
}
