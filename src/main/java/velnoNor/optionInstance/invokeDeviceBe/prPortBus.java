/*
 * Decides which registered ad controller in AdRegistry.plugins gets to show something, and when.
 * Most public entry points first check AdRegistry.isTrialValid, then post their work to the UI
 * thread through AdRegistry.runOnUiSafe. stopAny, stopAll and stopOthers share one shape for the
 * loaded, supported and cached page kinds. In PRIORITY or SEQUENTIAL load mode they walk
 * AdRegistry.getOrderedPlugins by name; otherwise they take the plugin map's values. If nothing is
 * shown, they call the matching AdController fallback. runPipeline builds scored candidates from
 * RemoteSettings flags and hands them to CandidateSelector. The timing gates read the static
 * cooldownMs and holdMs, which opModu and rangBrace set, against start times kept in AdController.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;
import velnoNor.recordsetSi.instantiationFram.UsageStatsTracker;

import app.ads.loader.AdController;
import app.ads.loader.MetricEntry;

/**
 * Every member is static, so all state is shared process-wide; the readiness scans lock on
 * prPortBus.class, but the posted UI runnables do not.
 */
public class prPortBus extends TagHolder {

    /**
     * Delay passed to AdRegistry.runOnUiDelayed by derivedFrameworkIllinois; 1000 ms is one
     * second.
     */
    private static final long TIMEOUT_MS = 1000;
    /**
     * Log tag used by most AppLogger calls here; it is computed once, when the class is
     * initialized.
     */
    static String TAG = StringDecryptor.decryptWithSeed((byte) 96,
            new byte[]{},
            new byte[]{});
    /**
     * When true, runEnabledTasks calls quScopProj; nothing in this class assigns it, so callers
     * must set it.
     */
    public static boolean quScopEnabled = false;
    /**
     * When true, runEnabledTasks calls derivedFrameworkIllinois; like quScopEnabled, it is only
     * set from outside.
     */
    public static boolean illinoisEnabled = false;
    /**
     * While this is true, a successful runPipeline skips AdController.recordShowTime; nothing in
     * this class changes it.
     */
    static Boolean firstRun = true;
    /**
     * Cooldown length in milliseconds, written only by opModu on the UI thread; checkCooldown
     * blocks while now < AdController.cooldownStartMs + cooldownMs.
     */
    private static long cooldownMs = 0;
    /**
     * Hold length in milliseconds, written only by rangBrace; checkHold measures it from
     * AdController.holdStartMs.
     */
    private static long holdMs = 0;

    /**
     * Shows at most one controller whose loaded page is ready. The controller is chosen inside a
     * UI runnable, so this method returns before any choice is made. When the validity gate fails,
     * it goes straight to the load fallback's resetState2 without touching any controller.
     */
    public static void stopAny() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
        if (!AdRegistry.isTrialValid()) {
            AppLogger.debug(TAG,
                    StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
            if (AdController.getLoadFallback() != null) AdController.getLoadFallback().resetState2();
            return;
        }
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                AdController target;
                // The unordered branch follows the map's iteration order and needs only
                // isLoadedPageReady; the ordered branch below also requires isSdkReady.
                if (AdRegistry.getLoadMode() != AdRequestMode.PRIORITY
                        && AdRegistry.getLoadMode() != AdRequestMode.SEQUENTIAL) {
                    Collection<AdController> plugins = AdRegistry.plugins.values();
                    for (AdController ad : plugins) {
                        target = ad;
                        if (target.isLoadedPageReady()) {
                            AppLogger.debug(TAG,
                                    StringDecryptor.decryptWithSeed((byte) 107,
                                    new byte[]{},
                                    new byte[]{}) + target.getSlotKey());
                            // Schedules the show, then bumps the registry reference count, then
                            // reports the slot key plus AdController.shownSlotKey through
                            // formalPrSch. The return that follows caps each call at one show.
                            target.scheduleLoadedShow();
                            AdRegistry.incrementRef();
                            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 107, new byte[]{},
                                    new byte[]{}), target.getSlotKey() +
                                            StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                            new byte[]{}, (byte) 107) +  AdController.shownSlotKey);
                            return;
                        }
                    }
                } else {
                    // The ordered list supplies names, and each name is looked up in the plugin
                    // map; names with no controller are skipped rather than treated as errors.
                    ArrayList<MetricEntry> filteredList = AdRegistry.getOrderedPlugins();
                    for (int i = 0; i < filteredList.size(); i++) {
                        MetricEntry entry = filteredList.get(i);

                        AppLogger.debug(TAG,
                                StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                new byte[]{}, (byte) 107)
                                + entry.getName());
                        // An exception from one entry is logged, and the loop moves on to the next
                        // entry, so one broken controller cannot block the others.
                        try {
                            target = AdRegistry.plugins.get(entry.getName());

                            if ( target == null || !target.isLoadedPageReady()
                                    || !target.isSdkReady() ) {
                                continue;
                            }

                            AppLogger.debug(TAG,
                                    StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 107,
                                    new byte[]{}) + entry.getName());
                            // This branch reports before it schedules the show, and it appends
                            // AdController.shownPlacement instead of shownSlotKey; recordHit then
                            // credits the chosen entry.
                            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 107, new byte[]{},
                                    new byte[]{}), target.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                    new byte[]{}, (byte) 107)
                                            + AdController.shownPlacement);
                            target.scheduleLoadedShow();
                            entry.recordHit();
                            AdRegistry.incrementRef();
                            return;
                        } catch (Exception x) {
                            AppLogger.warn(TAG, x.getMessage());
                        }
                    }

                    // An empty ordered list returns without any fallback, but a non-empty list
                    // with no usable entry falls through. For example, three entries that are all
                    // skipped lead to resetState2.
                    if (filteredList.size() == 0) {
                        return;
                    }
                }
                // Reached when the unordered scan finds nothing ready, or when every entry of a
                // non-empty ordered list was skipped or threw.
                if (AdController.getLoadFallback() != null) {
                    AdController.getLoadFallback().resetState2();
                }
            }
        });
    }

    private static void reserved() {
    }

    /**
     * Answers, on the caller's thread, whether an interstitial could be shown now. It checks the
     * validity gate, then the cooldown, then hasReadySession, and stops at the first failure. The
     * method holds the class monitor, and hasReadySession re-enters that same monitor, which Java
     * allows.
     */
    public synchronized static boolean deSubtDo() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96,
                new byte[]{},
                new byte[]{}));
        if (!AdRegistry.isTrialValid()) {
            AppLogger.debug(TAG,
                    StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                    new byte[]{}, (byte) 96));
            return false;
        }
        // checkCooldown only reads state and logs, so repeated calls during a cooldown keep
        // returning false without extending it.
        if (!checkCooldown()) {
            AppLogger.debug(TAG,
                    StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
            return false;
        }
        boolean ready = hasReadySession();
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96,
                new byte[]{},
                new byte[]{})
                + ready);
        return ready;
    }

    /**
     * Posts an InterstitialResumeTask to run on the UI thread after TIMEOUT_MS and returns
     * immediately.
     */
    @SuppressLint("NamingConventionWarning")
    public static void derivedFrameworkIllinois() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                new byte[]{}));

        AdRegistry.runOnUiDelayed(new InterstitialResumeTask(), TIMEOUT_MS);
    }

    /**
     * Records a page view through UsageStatsTracker on the UI thread, then clears AdController's
     * error count on the calling thread. It then requests a sweep; the two-argument scheduleTask
     * expands to verbose false, background false, restartOnFail false.
     */
    @SuppressLint("NamingConventionWarning")
    public static void enclosingBatc() {
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                UsageStatsTracker.getInstance().onPage();
            }
        });
        AdController.setErrorCount(0);
        scheduleTask(false, false);
    }

    /**
     * Returns true as soon as one controller has a ready loaded page and either a ready SDK or the
     * FORCED load mode, which waives the SDK check. An empty map gives false.
     */
    public static boolean hasStoppableSession() {
        synchronized (prPortBus.class) {
            Collection<AdController> plugins = AdRegistry.plugins.values();
            for (AdController target : plugins) {
                if (target.isLoadedPageReady() &&
                        (target.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls cancelLoad on every registered controller directly on the caller's thread, with no
     * validity gate, no UI posting and no class lock.
     */
    @SuppressLint("NamingConventionWarning")
    public static void hasArrowMiddleware() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                new byte[]{}));

        Collection<AdController> plugins = AdRegistry.plugins.values();
        for (AdController target : plugins) {
            target.cancelLoad();
        }
    }

    /**
     * Same scan as hasStoppableSession, but it tests isInterstitialReady. It returns false for an
     * empty map, and deSubtDo uses it as its last condition.
     */
    public static boolean hasReadySession() {
        synchronized (prPortBus.class) {
            Collection<AdController> ads = AdRegistry.plugins.values();
            for (AdController ad : ads) {
                if (ad.isInterstitialReady() &&
                        (ad.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes one debug line and has no other effect.
     */
    @SuppressLint("NamingConventionWarning")
    public static void inGenerateMost() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                new byte[]{}));
    }

    /**
     * Writes one debug line and has no other effect.
     */
    @SuppressLint("NamingConventionWarning")
    public static void insBrace() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
    }

    /**
     * Posts the sweep request itself to the UI thread, so scheduleTask's validity check runs there
     * rather than on the caller's thread; verbose is true and restartOnFail false.
     */
    public static void scheduleBatchAsync() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96,
                new byte[]{},
                new byte[]{}));
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                scheduleTask(true, false);
            }
        });
    }

    /**
     * Sets the cooldown length in seconds. On the first qualifying call, it also stamps the
     * cooldown start in AdController.
     */
    @SuppressLint("NamingConventionWarning")
    public static void opModu(int seconds) {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96,
                new byte[]{},
                new byte[]{}) + seconds);
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                // seconds * 1000 is computed in int and widened to long afterwards, so values
                // above 2147483 seconds wrap around before they are stored.
                cooldownMs = seconds * 1000;
                // Any seconds value of 1 or more passes the 290 ms threshold (1 gives 1000), while
                // 0 or a negative value does not. The start is stamped only once, so opModu(30) at
                // time T followed later by opModu(60) blocks until T + 60000 ms.
                if ( cooldownMs >= 290 ) {
                    if ( AdController.cooldownStarted == false ) {
                        AdController.cooldownStartMs = System.currentTimeMillis();
                        AdController.cooldownStarted = true;
                    }
                }
            }
        });
    }

    /**
     * Like enclosingBatc, but it leaves the error count alone and passes restartOnFail true to the
     * sweep.
     */
    @SuppressLint("NamingConventionWarning")
    public static void ordinaryFl() {
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                UsageStatsTracker.getInstance().onPage();
            }
        });
        scheduleTask(false, true);
    }

    /**
     * Both flags are checked independently, so one call can first post AdSetupTask and then
     * schedule the delayed InterstitialResumeTask.
     */
    public static void runEnabledTasks() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                new byte[]{}));
        if (quScopEnabled) {
            quScopProj();
        }
        if (illinoisEnabled) {
            derivedFrameworkIllinois();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void quScopProj() {
        // Only posts AdSetupTask; unlike most entry points here, this path has no validity gate.
        AdRegistry.runOnUiSafe(new AdSetupTask());
    }

    /**
     * Sets holdMs on the UI thread with the same int multiplication as opModu. Unlike opModu, it
     * never touches AdController.holdStartMs, so the hold is measured from whatever start time is
     * already there.
     */
    @SuppressLint("NamingConventionWarning")
    public static void rangBrace(int seconds) {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte) 96)
                + seconds);
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                holdMs = seconds * 1000;
            }
        });
    }


    public static void recordsetLoaAsso() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
        // Only logs and then delegates to AdController.handleRecordsetLoad; no gate or threading
        // is applied here.
        AdController.handleRecordsetLoad();
    }


    /**
     * Same flow as stopAny, but for controllers whose supported page is ready, with the refresh
     * fallback's onStart2 as the fallback. Both branches report AdController.eventName, and the
     * ordered branch also requires RemoteSettings.isFlag24.
     */
    public static void stopAll() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96,
                new byte[]{},
                new byte[]{}));
        if (!AdRegistry.isTrialValid()) {
            AppLogger.debug(TAG,
                    StringDecryptor.decryptWithSeed((byte) 96,
                    new byte[]{}, new byte[]{}));
            if (AdController.getRefreshFallback() != null) AdController.getRefreshFallback().onStart2();
            return;
        }
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                AdController target;
                if (AdRegistry.getLoadMode() != AdRequestMode.PRIORITY
                        && AdRegistry.getLoadMode() != AdRequestMode.SEQUENTIAL) {
                    Collection<AdController> plugins = AdRegistry.plugins.values();
                    for (AdController ad : plugins) {
                        target = ad;
                        if (target.isSupportedPageReady()) {
                            AppLogger.debug(TAG,
                                    StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                    new byte[]{}, (byte) 107)
                                    + target.getSlotKey());
                            target.scheduleSupportedShow();
                            // Reference count and event report follow the show request, matching
                            // the unordered branch of stopAny.
                            AdRegistry.incrementRef();
                            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 107, new byte[]{},
                                    new byte[]{}), target.getSlotKey() +
                                            StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                            new byte[]{}, (byte) 107) +  AdController.eventName);
                            return;
                        }
                    }
                } else {
                    ArrayList<MetricEntry> filteredList = AdRegistry.getOrderedPlugins();
                    for (int i = 0; i < filteredList.size(); i++) {
                        MetricEntry entry = filteredList.get(i);

                        AppLogger.debug(TAG,
                                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 107, new byte[]{})
                                + entry.getName());
                        try {
                            target = AdRegistry.plugins.get(entry.getName());

                            // When isFlag24 is false, every entry is skipped, so a non-empty
                            // ordered list always ends in the refresh fallback.
                            if ( target == null || !target.isSupportedPageReady()
                                    || !target.isSdkReady() || !RemoteSettings.isFlag24() ) {
                                continue;
                            }

                            AppLogger.debug(TAG,
                                    StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 107, new byte[]{})
                                    + entry.getName());
                            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 107, new byte[]{},
                                    new byte[]{}), target.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                    new byte[]{}, (byte) 107)
                                    + AdController.eventName);
                            target.scheduleSupportedShow();
                            entry.recordHit();
                            AdRegistry.incrementRef();
                            return;
                        } catch (Exception x) {
                            AppLogger.warn(TAG, x.getMessage());
                        }
                    }

                    // An empty ordered list exits without calling the refresh fallback, just as in
                    // stopAny.
                    if (filteredList.size() == 0) {
                        return;
                    }
                }
                // Also reached in the unordered mode whenever no controller reports a ready
                // supported page.
                if (AdController.getRefreshFallback() != null) AdController.getRefreshFallback().onStart2();
            }
        });
    }




    /**
     * Returns false while the cooldown window is open. For example, with start 10000, cooldownMs
     * 30000 and now 25000, it blocks and logs (40000 - 25000) / 1000 = 15 seconds left. At now
     * 45000 it passes and logs 5 seconds past the end. Nothing is modified either way.
     */
    public static boolean checkCooldown() {
        long now = System.currentTimeMillis();
        if (now < AdController.cooldownStartMs + cooldownMs) {
            AppLogger.warn(TAG,
                    String.format(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                    new byte[]{}, (byte) 96), cooldownMs));
            AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                    new byte[]{}),
                    StringDecryptor.decryptWithSeed((byte) 96,
                    new byte[]{}, new byte[]{}) + (cooldownMs / 1000)
                    + StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{})
                    + ((AdController.cooldownStartMs + cooldownMs - now) / 1000)
                    + StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
            return false;
        }
        // The elapsed figure is integer division, so a window that ended 999 ms ago logs as 0
        // seconds past.
        AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                new byte[]{}),
                StringDecryptor.decryptWithSeed((byte) 96,
                new byte[]{},
                new byte[]{})
                + (cooldownMs / 1000)
                + StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte) 96)
                + ((now - AdController.cooldownStartMs - cooldownMs) / 1000)
                + StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
        return true;
    }



    // Builds the scored candidates enabled by the remote settings and lets the selector act on the best one.
    static boolean runPipeline(boolean notify) {
        // Candidates are appended in a fixed order: the interstitial always, then the others, each
        // gated by remote flags.
        List<Candidate> candidates = new ArrayList<>();
        // Both ratios are read once per run and are only used as constructor arguments to the
        // session and type6 scorers.
        float sessionScale = RemoteSettings.getRatio04();
        float type6Scale = RemoteSettings.getRatio18();

        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96,
                new byte[]{},
                new byte[]{}) + type6Scale);
        AppLogger.debug(TAG,
                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{})
                + sessionScale);

        // This candidate is added unconditionally, so the array passed to the selector always has
        // at least one element.
        Candidate interstitial = new Candidate();
        interstitial.label = StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                new byte[]{});
        interstitial.scorer = new ValueFunction();
        // Each callback receives notify, which decides whether the shown slot is passed to
        // modiSoftChec.trackSlot.
        interstitial.callback = new InterstitialShowConsumer(notify);
        candidates.add(interstitial);

        // isFlag45 gates the session candidate here and the type6 candidate below; each check
        // reads the setting separately.
        if (RemoteSettings.isFlag45()) {
            Candidate session = new Candidate();
            session.label = StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                    new byte[]{});
            session.scorer = new ScaleFunction(sessionScale);
            session.callback = new SessionShowConsumer(notify);
            candidates.add(session);
        }

        boolean flag45 = RemoteSettings.isFlag45();
        if (flag45) {
            Candidate type6 = new Candidate();
            type6.label = StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},
                    new byte[]{});
            type6.scorer = new ScaledJobValue(type6Scale);
            type6.callback = new ViewAddConsumer(notify);
            candidates.add(type6);
        }

        boolean typedSlotsEnabled;
        // The typed slot candidates (type2, type7, type9) need both isFlag45 and isFlag05.
        if (flag45 && RemoteSettings.isFlag05()) {
            typedSlotsEnabled = true;
        } else {
            typedSlotsEnabled = false;
        }

        if (typedSlotsEnabled) {
            Candidate type2 = new Candidate();
            type2.label = StringDecryptor.decryptWithSeed((byte) 96,
                    new byte[]{},
                    new byte[]{});
            type2.scorer = new Type2Scorer();
            type2.callback = new OverlayAttacher(notify);
            candidates.add(type2);
        }

        if (typedSlotsEnabled) {
            Candidate type7 = new Candidate();
            type7.label = StringDecryptor.decryptWithSeed((byte) 96,
                    new byte[]{},
                    new byte[]{});
            // Both branches return ad.getScore(7), so the score is that value whatever its sign.
            type7.scorer = new ZeroScorer() {
                @Override
                public Double apply(AdController ad) {
                    if ( ad.getScore(7) < 0 ) {
                        return ad.getScore(7);
                    } else {
                        return ad.getScore(7);
                    }
                }
            };
            // Shows the controller full-size in AdController.getContainer with id -1001 and type
            // 7, then calls loadType with the same id and type. It marks
            // AdController.overlayShown, and tracks the slot only when notify is set.
            type7.callback = new BaseConsumer() {
                @Override
                public void accept(AdController ad) {
                    AppLogger.debug(TAG,
                            ad.getSlotKey() + StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 106,
                            new byte[]{}));
                    ad.showInLayout(AdController.getContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 7);
                    ad.loadType(AdRegistry.activity, -1001, 7, null);
                    if (notify) {
                        modiSoftChec.trackSlot(ad.getSlotKey());
                    }
                    AdController.overlayShown = true;
                }
            };
            candidates.add(type7);
        }

        if (typedSlotsEnabled) {
            Candidate type9 = new Candidate();
            type9.label = StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{});
            // Both branches return ad.getScore(9), so the scorer is just that value.
            type9.scorer = new ZeroScorer() {
                @Override
                public Double apply(AdController ad) {
                    if ( ad.getScore(9) < 0 ) {
                        return ad.getScore(9);
                    } else {
                        return ad.getScore(9);
                    }
                }
            };
            // Same steps as the type 7 callback, with type 9 passed to both showInLayout and
            // loadType.
            type9.callback = new BaseConsumer() {
                @Override
                public void accept(AdController ad) {
                    AppLogger.debug(TAG,
                            ad.getSlotKey() +  StringDecryptor.decryptWithSeed((byte) 106, new byte[]{},
                                    new byte[]{}));
                    ad.showInLayout(AdController.getContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 9);
                    ad.loadType(AdRegistry.activity, -1001, 9, null);
                    if (notify) {
                        modiSoftChec.trackSlot(ad.getSlotKey());
                    }
                    AdController.overlayShown = true;
                }
            };
            candidates.add(type9);
        }

        // isFlag04 gates both the eCPM candidate and the revenue candidate below.
        if (RemoteSettings.isFlag04()) {
            Candidate ecpm = new Candidate();
            ecpm.label = StringDecryptor.decryptWithSeed((byte) 96,
                    new byte[]{},
                    new byte[]{});
            ecpm.scorer = new ZeroScorer() {
                @Override
                public Double apply(AdController ad) {
                    return ad.getEcpm();
                }
            };
            // After scheduling the show, the callback sets the controller's eCPM, the value this
            // scorer reads through getEcpm, to 0.0. It then optionally tracks the slot and reports
            // the slot key through formalPrSch.
            ecpm.callback = new BaseConsumer() {
                @Override
                public void accept(AdController ad) {
                    AppLogger.debug(TAG,
                            ad.getSlotKey() +  StringDecryptor.decryptWithSeed((byte) 106, new byte[]{},
                                    new byte[]{}));
                    ad.scheduleEcpmShow();
                    ad.setEcpm(0.0);
                    if (notify) {
                        modiSoftChec.trackSlot(ad.getSlotKey());
                    }
                    escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                            new byte[]{}, (byte) 106),ad.getSlotKey());
                }
            };
            candidates.add(ecpm);
        }

        if (RemoteSettings.isFlag04()) {
            Candidate revenue = new Candidate();
            revenue.label =StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                    new byte[]{}, (byte) 96);
            revenue.scorer = new ZeroScorer() {
                @Override
                public Double apply(AdController ad) {
                    return ad.getRevenue();
                }
            };
            // Mirrors the eCPM callback: it schedules the show, then sets the controller's
            // revenue, which this scorer reads through getRevenue, to 0.0.
            revenue.callback = new BaseConsumer() {
                @Override
                public void accept(AdController ad) {
                    AppLogger.debug(TAG,
                            ad.getSlotKey() + StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 106,
                            new byte[]{}));
                    ad.scheduleRevenueShow();
                    ad.setRevenue(0.0);
                    if (notify) {
                        modiSoftChec.trackSlot(ad.getSlotKey());
                    }
                    escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                            new byte[]{}, (byte) 106),ad.getSlotKey());
                }
            };
            candidates.add(revenue);
        }

        AppLogger.debug(TAG,
                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));

        Candidate[] candidatesArray = candidates.toArray(new Candidate[candidates.size()]);
        // The callbacks built above are only reached through this call; nothing else in this
        // method invokes them.
        boolean selected =
                CandidateSelector.selectBestCandidate(candidatesArray,
                        StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));

        // On failure, the method returns before incrementRef, so an unsuccessful run leaves the
        // reference count unchanged.
        if (!selected) {
            AppLogger.debug(TAG,
                    StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
            return false;
        }

        AdRegistry.incrementRef();

        // The show time is recorded only after a successful selection, and only when firstRun is
        // false.
        if (!firstRun) {
            AdController.recordShowTime();
        }

        return true;
    }

    /**
     * Mirror of checkCooldown using holdMs and AdController.holdStartMs. For example, with start
     * 0, holdMs 5000 and now 3000, it returns false and logs 2 seconds left; it has no side
     * effects.
     */
    public static boolean checkHold() {
        long now = System.currentTimeMillis();
        if (now < AdController.holdStartMs + holdMs) {
            AppLogger.warn(TAG,
                    String.format(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                    new byte[]{}, (byte) 96), holdMs));
            AppLogger.debug(TAG,
                    StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}) + (holdMs / 1000)
                    + StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{})
                    + ((AdController.holdStartMs + holdMs - now) / 1000)
                    + StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
            return false;
        }
        AppLogger.debug(TAG,
                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{})
                + (holdMs / 1000)
                + StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte) 96) +
                "" + ((now - AdController.holdStartMs - holdMs) / 1000)
                + StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));

        return true;
    }



    /**
     * The validity gate runs on the caller's thread. If it fails, nothing is posted and no
     * fallback runs; otherwise a JobSweeper carrying all three flags is posted to the UI thread.
     */
    public static void scheduleTask(boolean verbose, boolean background, boolean restartOnFail) {
        AppLogger.debug(TAG,
                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
        if (!AdRegistry.isTrialValid()) {
            AppLogger.debug(TAG,
                    StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 96, new byte[]{}));
            return;
        }
        AdRegistry.runOnUiSafe(new JobSweeper(verbose, background, restartOnFail));
    }

    /**
     * Convenience overload that always passes background false; enclosingBatc, ordinaryFl and
     * scheduleBatchAsync go through it.
     */
    public static void scheduleTask(boolean verbose, boolean restartOnFail) {
        scheduleTask(verbose, false, restartOnFail);
    }



    /**
     * Same flow as stopAny, but for controllers whose cached page is ready, with the cache
     * fallback's onStart2 as the fallback. Both branches report AdController.shownSlotKey, and the
     * ordered branch also requires RemoteSettings.isFlag29.
     */
    public static void stopOthers() {
        AppLogger.debug(TAG,
                StringDecryptor.decryptWithSeed((byte) 96,
                new byte[]{}, new byte[]{}));
        if (!AdRegistry.isTrialValid()) {
            AppLogger.debug(TAG,
                    StringDecryptor.decryptWithSeed((byte) 96,
                    new byte[]{},
                    new byte[]{}));
            if (AdController.getCacheFallback() != null) {
                AdController.getCacheFallback().onStart2();
            }
            return;
        }
        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                AdController target;
                Collection<AdController> plugins;
                if (AdRegistry.getLoadMode() != AdRequestMode.PRIORITY
                        && AdRegistry.getLoadMode() != AdRequestMode.SEQUENTIAL) {
                    plugins = AdRegistry.plugins.values();
                    for (AdController controller : plugins) {
                        target = controller;
                        if (target.isCachedPageReady()) {
                            AppLogger.debug(TAG,
                                    StringDecryptor.decryptWithSeed((byte) 106,
                                    new byte[]{}, new byte[]{}) + target.getSlotKey());
                            target.scheduleCachedShow();
                            AdRegistry.incrementRef();
                            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                    new byte[]{}, (byte) 106), target.getSlotKey() +
                                            StringDecryptor.decryptWithSeed((byte) 106, new byte[]{},
                                            new byte[]{}) + AdController.shownSlotKey);
                            return;
                        }
                    }
                } else {
                    ArrayList<MetricEntry> pendingList = AdRegistry.getOrderedPlugins();
                    for (int i = 0; i < pendingList.size(); i++) {
                        MetricEntry entry = pendingList.get(i);
                        AppLogger.debug(TAG,
                                StringDecryptor.decryptMiddleSeedHelper(new byte[]{}, (byte) 106, new byte[]{})
                                + entry.getName());

                        try {
                            target = AdRegistry.plugins.get(entry.getName());

                            // When isFlag29 is false, every ordered entry is skipped, so a
                            // non-empty list ends in the cache fallback.
                            if ( target == null || !target.isCachedPageReady()
                                    || !target.isSdkReady() || !RemoteSettings.isFlag29() ) {
                                continue;
                            }

                            AppLogger.debug(TAG,
                                    StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                    new byte[]{}, (byte) 106)
                                    + entry.getName());
                            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                                    new byte[]{}, (byte) 106),
                                    target.getSlotKey() + StringDecryptor.decryptWithSeed((byte) 106, new byte[]{},
                                            new byte[]{}) + AdController.shownSlotKey);
                            // Show request, recordHit and the reference count come after the event
                            // report in this ordered branch, just as in stopAny.
                            target.scheduleCachedShow();
                            entry.recordHit();
                            AdRegistry.incrementRef();
                            return;
                        } catch (Exception x) {
                            AppLogger.warn(TAG, x.getMessage());
                        }
                    }

                    // An empty pending list returns without calling the cache fallback.
                    if (pendingList.size() == 0) {
                        return;
                    }
                }
                // Reached when the unordered scan finds no ready cached page, or when a non-empty
                // ordered list is exhausted.
                if (AdController.getCacheFallback() != null) {
                    AdController.getCacheFallback().onStart2();
                }
            }
        });
    }

}
