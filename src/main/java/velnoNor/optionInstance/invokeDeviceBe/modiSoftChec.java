/*
 * Decides whether any ad controller registered in AdRegistry.plugins can show something and, if
 * so, schedules one show on the UI thread. cursorDirectory is the readiness test and
 * sliderIterative uses it as a gate. After that gate, sliderIterative either lets runDrainSteps
 * pick among three scored ad kinds through CandidateSelector, or walks the controllers and
 * schedules the first one that qualifies. Two static flags, scopeProjActive and illinoisPending,
 * record work that runPendingActions replays later by calling quScopProj and
 * derivedFrameworkIllinois again. publishReason reports a reason through escaHandlerRegister and
 * two creaBitmap messages.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;
import velnoNor.recordsetSi.instantiationFram.UsageStatsTracker;

import app.ads.loader.MetricEntry;
import app.ads.loader.AdController;

/**
 * Every member is static, so the flags below are shared by every caller of this class.
 */
public class modiSoftChec extends InvokeDeviceConstants {

    static String logTag = StringDecryptor.decryptWithSeed((byte)-5, new byte[]{}, new byte[]{});

    /**
     * Delay in milliseconds (5 s) before RewardedResumeTask runs on the non-sandboxed path of
     * derivedFrameworkIllinois.
     */
    private static final int RESUME_CHECK_DELAY_MS = 5000;

    /**
     * Shorter delay (2 s) used for JobStarter when AdRegistry.sandboxed is true.
     */
    private static final int SANDBOX_RESUME_DELAY_MS = 2000;

    /**
     * Read only in the closing check of sliderIterative, together with prPortBus.hasReadySession;
     * no code in this class assigns it.
     */
    private static boolean retryEnabled = true;

    /**
     * Set by quScopProj and never cleared here, so every runPendingActions call after the first
     * quScopProj runs quScopProj again.
     */
    public static boolean scopeProjActive = false;

    /**
     * Set by the non-sandboxed path of derivedFrameworkIllinois and by handleFrameworkFailure;
     * while true, runPendingActions calls derivedFrameworkIllinois again.
     */
    public static boolean illinoisPending = false;

    private static void noOp() {
    }

    // True if any registered controller has something that can be shown right now.
    public static boolean cursorDirectory() {
        // Holds the class lock for the whole scan of the plugins map, including the early returns.
        synchronized (modiSoftChec.class) {
            AppLogger.debug(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-5, new byte[]{}) + AdRegistry.plugins.size());
            for (AdController module : AdRegistry.plugins.values()) {
                AppLogger.info(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5) + module.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5) + module.isSdkReady());

                // A controller counts when it has the ad kind and either its SDK reports ready or
                // the load mode is FORCED; for example, hasPendingAd true, isSdkReady false and
                // mode FORCED still returns true.
                if (module.hasPendingAd() && (module.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED)) {
                    AppLogger.info(logTag, module.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));
                    return true;
                }

                // Secondary and tertiary reward ads only count when RemoteSettings.isFlag04 is
                // true; with the flag off, only a pending primary ad makes this method return
                // true.
                if (RemoteSettings.isFlag04() && module.hasSecondaryRewardAd() && (module.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED)) {
                    AppLogger.info(logTag, module.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-5, new byte[]{}));
                    return true;
                }

                if (RemoteSettings.isFlag04() && module.hasTertiaryRewardAd() && (module.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED)) {
                    AppLogger.info(logTag, module.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));
                    return true;
                }
            }
            AppLogger.debug(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));

        }
        // Also reached at once when the plugins map is empty.
        return false;
    }

    @SuppressLint("NamingConventionWarning")
    public static void derivedFrameworkIllinois() {
        // The sandboxed path only posts JobStarter after 2000 ms and leaves illinoisPending
        // untouched; the other path marks the check pending and posts RewardedResumeTask after
        // 5000 ms.
        if (AdRegistry.sandboxed) {
            AdRegistry.runOnUiDelayed(new JobStarter(), SANDBOX_RESUME_DELAY_MS);
        } else {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5), StringDecryptor.decryptWithSeed((byte)-5, new byte[]{}, new byte[]{}));
            // Stays true after this call, so each later runPendingActions call repeats this
            // delayed check.
            illinoisPending = true;
            AppLogger.debug(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-5, new byte[]{}));
            AdRegistry.runOnUiDelayed(new RewardedResumeTask(), RESUME_CHECK_DELAY_MS);
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void hasArrowMiddleware() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void inGenerateMost() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void insBrace() {
    }

    /**
     * Replays recorded work in a fixed order: the quScopProj setup first, then the delayed
     * derivedFrameworkIllinois check.
     */
    public static void runPendingActions() {
        AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5), StringDecryptor.decryptWithSeed((byte)-5, new byte[]{}, new byte[]{}));
        if (scopeProjActive) {
            quScopProj();
        }

        AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));
        if (illinoisPending) {
            derivedFrameworkIllinois();
        }

    }

    @SuppressLint("NamingConventionWarning")
    public static void quScopProj() {
        AppLogger.info(logTag, StringDecryptor.decryptWithSeed((byte)-5, new byte[]{}, new byte[]{}));

        // Set before posting the setup task, so runPendingActions will repeat this setup on later
        // calls.
        scopeProjActive = true;

        AdRegistry.runOnUiSafe(new RewardedSetupTask());

        // The configure call is skipped whenever isAutoHide already returns true; its arguments
        // are passed exactly as written.
        if (!creaBitmap.isAutoHide()) {
            AppLogger.info(logTag, StringDecryptor.decryptWithSeed((byte)-5, new byte[]{}, new byte[]{}));

            creaBitmap.configure(true, 1000);
        }
    }

    public static void serializationInner(boolean optimize) {
    }

    /**
     * Checks readiness on the calling thread, then posts the actual choice to the UI thread, where
     * at most one controller gets a show scheduled per run.
     */
    @SuppressLint("NamingConventionWarning")
    public static void sliderIterative() {
        AppLogger.debug(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-5, new byte[]{}));

        // Gives up only when all three fail: no controller counts as ready, no session is ready,
        // and flag 04 is off; with flag 04 on, the UI task is always posted.
        if (!cursorDirectory() && !prPortBus.hasReadySession() && !RemoteSettings.isFlag04()) {
            AppLogger.debug(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));

            return;
        }

        AppLogger.debug(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));

        AdRegistry.runOnUiSafe(new Runnable() {
            @Override
            public void run() {
                AppLogger.debug(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-55, new byte[]{}));
                // With flag 04 on, the scored selection runs first; if it picks nothing, control
                // falls through to the mode-based scan below.
                if (RemoteSettings.isFlag04() && runDrainSteps()) {
                    return;
                }
                // These modes go through the ordered entries first and only reload ready controllers
                if (AdRegistry.getLoadMode() == AdRequestMode.FALLBACK || AdRegistry.getLoadMode() == AdRequestMode.RECOVERY) {
                    // Entries whose name has no controller in the plugins map are skipped by the
                    // null check; here isSdkReady is required even though cursorDirectory accepts
                    // FORCED mode.
                    ArrayList<MetricEntry> recovery = AdRegistry.getOrderedPlugins();
                    for (int i = 0; i < recovery.size(); i++) {
                        MetricEntry entry = recovery.get(i);
                        AppLogger.warn(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-55) + entry.getName());
                        AdController m = AdRegistry.plugins.get(entry.getName());
                        if (m != null && m.hasPendingAd() && m.isSdkReady()) {
                            m.schedulePrimaryRewardShow();
                            // Zeroes the primary score right after scheduling, the same as the c0
                            // callback in runDrainSteps.
                            m.setPrimaryScore(0.0);
                            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte)-55, new byte[]{}, new byte[]{}), m.getSlotKey());
                            UsageStatsTracker.getInstance().onEvent();
                            // Only this ordered path records a hit on the entry; the map-order
                            // path below has no entry to record on.
                            entry.recordHit();
                            AdRegistry.incrementRef();
                            // Returning here keeps the run to one scheduled show; incrementRef is
                            // called once for each show.
                            return;
                        }
                    }
                } else {
                    // Other modes take the first controller in map iteration order that has a
                    // pending ad, with no SDK readiness check.
                    for (AdController m : AdRegistry.plugins.values()) {
                        if (m.hasPendingAd()) {
                            AppLogger.info(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-55, new byte[]{}) + m.getSlotKey() + StringDecryptor.decryptWithSeed((byte)-55, new byte[]{}, new byte[]{}));
                            m.schedulePrimaryRewardShow();
                            m.setPrimaryScore(0.0);
                            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte)-55, new byte[]{}, new byte[]{}), m.getSlotKey());
                            UsageStatsTracker.getInstance().onEvent();
                            AdRegistry.incrementRef();
                            return;
                        }
                    }
                }
                // Reached only when no show was scheduled; a warning is logged unless retries are
                // enabled and a session is ready.
                if (retryEnabled && prPortBus.hasReadySession()) {
                } else {
                    AppLogger.warn(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-55, new byte[]{}));
                }

            }
        });
    }

    // Lets the selector pick the best-scoring controller out of three kinds and reload it.
    private static boolean runDrainSteps() {
        // Builds three candidates, one for each reward ad kind, each pairing a scorer that reads
        // that kind's score with a callback that schedules that kind and zeroes its score.
        List<Candidate> candidates = new ArrayList<Candidate>();
        Candidate c0 = new Candidate();
        c0.label = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5);
        // Only the primary kind uses PrimaryRewardScorer; the other two override ZeroScorer.apply
        // to return getSecondaryScore or getTertiaryScore.
        c0.scorer = new PrimaryRewardScorer();
        c0.callback = new BaseConsumer() {
            @Override
            public void accept(AdController m) {
                AppLogger.info(logTag, m.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70));
                m.schedulePrimaryRewardShow();
                m.setPrimaryScore(0.0);
            }
        };
        candidates.add(c0);
        Candidate c1 = new Candidate();
        c1.label = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5);
        c1.scorer = new ZeroScorer() {
            @Override
            public Double apply(AdController m) {
                return m.getSecondaryScore();
            }
        };
        c1.callback = new BaseConsumer() {
            @Override
            public void accept(AdController m) {
                AppLogger.info(logTag, m.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70));
                m.scheduleSecondaryRewardShow();
                m.setSecondaryScore(0.0);
            }
        };
        candidates.add(c1);
        Candidate c2 = new Candidate();
        c2.label = StringDecryptor.decryptWithSeed((byte)-5, new byte[]{}, new byte[]{});
        c2.scorer = new ZeroScorer() {
            @Override
            public Double apply(AdController m) {
                return m.getTertiaryScore();
            }
        };
        c2.callback = new BaseConsumer() {
            @Override
            public void accept(AdController m) {
                AppLogger.info(logTag, m.getSlotKey() + StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}));
                m.scheduleTertiaryRewardShow();
                m.setTertiaryScore(0.0);
            }
        };
        candidates.add(c2);
        AppLogger.debug(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-5, new byte[]{}));
        // CandidateSelector alone decides which candidate's callback runs; its boolean result is
        // returned unchanged, and sliderIterative uses it to skip its fallback scan.
        boolean selected = CandidateSelector.selectBestCandidate(candidates.toArray(new Candidate[0]), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));
        if (!selected) {
            AppLogger.debug(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));
            return false;
        }
        return true;
    }

    // A full-screen ad shown on the rewarded path earns the reward like a rewarded ad.
    public static void trackSlot(String slot) {
        // Passes the slot key on as the reason text.
        publishReason(slot);
    }

    // Nothing can be shown yet: the check runs again with the next pending actions.
    public static void handleFrameworkFailure() {
        AppLogger.warn(logTag, "no ad ready");
        // The next runPendingActions call sees this flag and runs derivedFrameworkIllinois.
        illinoisPending = true;
    }

    public static void publishReason(String reason) {
        AppLogger.debug(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-5, new byte[]{}));

        // Passes null where sliderIterative passes a controller's slot key.
        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-5, new byte[]{}), null);

        creaBitmap.postMessage(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5));

        // The caller's reason goes in as the body of the titled message, after the plain message
        // above.
        creaBitmap.postTitledMessage(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-5), reason);
    }
}
