/*
 * Chooses and shows ads through the plugins held in AdRegistry.plugins, and lays their views into
 * one RelativeLayout shared through AdController's static root layout. preload must run first: it
 * preloads plugins that are ready, creates and attaches that root layout, and registers this
 * object as the dismiss listener along with a DialogRunnable task. showAd then passes each request
 * through a series of gates: trial and time validity, the request and load intervals, and the
 * remote limit08 mode. After that it tries scored candidate chains when flag04 is on, and finally
 * walks the plugins either in map order or in AdRegistry's ordered list. Shared state includes the
 * per-slot requestStatus map, the pending-request fields that showPending replays, and static
 * AdController fields such as startTime, enabled, typedShownMs and skipNext.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import app.config.StringDecryptor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.invokeDeviceBe.AdRequestMode;
import velnoNor.optionInstance.invokeDeviceBe.BaseConsumer;
import velnoNor.optionInstance.invokeDeviceBe.Candidate;
import velnoNor.optionInstance.invokeDeviceBe.CandidateSelector;
import velnoNor.optionInstance.invokeDeviceBe.AdRegistry;
import velnoNor.optionInstance.invokeDeviceBe.prPortBus;
import velnoNor.optionInstance.invokeDeviceBe.ZeroScorer;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.DisplayUtils;

import app.ads.loader.AdController;
import app.ads.loader.DismissListener;
import app.ads.loader.MetricEntry;

/**
 * Coordinates loading, showing and laying out ads across the registered ad plugins.
 */
public class InterstitialManager implements DismissListener {
    /**
     * Log tag passed to most AppLogger calls in this class; a few calls in loadAndShowAd and
     * destroyAd use their own tags instead.
     */
    private static final String TAG = StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{});
    public static final String LABEL = StringDecryptor.decode(new byte[]{}, (byte) 47,
            new byte[]{});
    public static final int MAX_ATTEMPTS = 5;
    private static final int RETRY_LIMIT = 10;
    private static final int TOP_MARGIN_DP = 40;
    /**
     * Slot ids that loadAndShowAd lays out as corner ads and later destroys. The configured count
     * is capped at this array's length, so while the array has no entries those loops never run.
     */
    public static final int[] PRELOAD_TYPES = {};
    /**
     * The six public fields from here to showProgress hold a deferred request. showAd writes them
     * only when limit08 is 2 and the type is 2, and showPending reads them back unchanged.
     */
    public String adPlacement;
    public int adSlotId;
    public int adType;
    public Activity pendingActivity;
    public boolean isRewarded;
    public boolean showProgress;
    /**
     * Maps slot id to whether a request is live. showAd sets the slot's entry to TRUE on entry,
     * the ordered-plugin path in showAd refuses to show while the entry is missing or false, and
     * destroyAd with slot -1 clears every entry.
     */
    private Map<Integer, Boolean> requestStatus = new HashMap<>();
    /**
     * Set by the first preload call so later calls return early; onActivityChanged also does
     * nothing until this is true.
     */
    private boolean initialized = false;
    /**
     * onActivityChanged forwards activities to plugins only while this stays false.
     */
    private boolean paused = false;
    /**
     * Makes sure the shared root layout is added to an activity's content view at most once, even
     * if the layout object is later recreated.
     */
    private boolean contentViewAdded = false;

    /**
     * Shows the request that was deferred while another ad was on screen.
     */
    @Override
    public void showPending() {
        // Replays the saved request only in limit08 mode 2, which is the one mode where showAd
        // stores the pending fields.
        AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
        int initConfig = RemoteSettings.getLimit08();
        if (initConfig == 2) {
            AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
            // forceSkip is passed as true so that the mode-1 and mode-2 branches in showAd, which
            // stop a session and return whenever forceSkip is false, do not block this replay.
            showAd(pendingActivity, adSlotId, adType, adPlacement, isRewarded, showProgress, true);
        }
    }

    /**
     * Pushes the new foreground activity to every registered plugin so later show calls use a live
     * activity; it is ignored before preload has run or while paused.
     */
    public void onActivityChanged(Activity activity) {
        if (!paused && initialized) {
            for (AdController plugin : AdRegistry.plugins.values()) {
                plugin.setActivity(activity);
            }
        }
    }

    /**
     * Shared show step for the candidate callbacks in both chains: it emits tracking events,
     * attaches the plugin's view for the given type to the root layout, shows the ad and reports
     * the plugin's name. report adds one extra key-value event, and forceSkip lets the cached
     * suffix be added even when flag28 is off.
     */
    static void reportAndShow(AdController controller, int slotId, boolean report, String placement, Activity activity, int type, boolean forceSkip) {
        // Counts as cached only when flag04 is on and the plugin says it holds an ad for this slot
        // and type.
        boolean adCached = RemoteSettings.isFlag04() && controller.hasAvailableAd(slotId, type);

        // The suffix stays empty unless flag28 or forceSkip is set and an ad is cached, so the
        // key-value event at 93 only then carries the extra marker.
        String cachedSuffix = "";
        if (RemoteSettings.isFlag28() || forceSkip) {
            if (adCached) {
                cachedSuffix = StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{});
            }
        }
        if (report) {
            ListenerDispatcher.onKeyValue(StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + adTypeName(type));
        }
        ListenerDispatcher.onKeyValue(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + adTypeName(type) + cachedSuffix);
        AppLogger.debug(TAG, controller.getName() + StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + slotId + StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47) + type);
        // Types 2, 7, 9 and 6 attach to the fixed full-screen slot -1001, whatever slotId the
        // caller passed. Type 2 and type 6 both use the primary view, 7 the secondary and 9 the
        // tertiary.
        if (type == 2) {
            controller.attachPrimaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, type);
        }
        if (type == 7) {
            controller.attachSecondaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, type);
        }
        if (type == 9) {
            controller.attachTertiaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, type);
        }
        if (type == 6) {
            controller.attachPrimaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, type);
        }
        // Types 0, 8 and 10 attach to the caller's own slot, and only when a placement is given.
        // With a null or empty placement they are shown without an attach call here.
        if (!TextUtils.isEmpty(placement)) {
            if (type == 0) {
                controller.attachPrimaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), slotId, type);
            }
            if (type == 8) {
                controller.attachSecondaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), slotId, type);
            }
            if (type == 10) {
                controller.attachTertiaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), slotId, type);
            }
        }
        // show runs for every type, including types outside the attach branches above.
        controller.show(activity, slotId, type, placement);
        // Only types AdController treats as full-screen update the last-show time used by other
        // timing checks.
        if (AdController.isFullScreenType(type)) {
            AdController.recordShowTime();
        }
        // Reports which plugin served the ad, by its getName value.
        escaHandlerRegister.formalPrSch(StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}), controller.getName());
    }

    /**
     * Preloads every ready plugin once and attaches the shared root layout to the activity.
     */
    public void preload(Activity activity) {
        // Runs once per manager: it preloads plugins, makes sure a root layout exists and is on
        // screen, then hooks this manager into AdController's dismiss and task callbacks.
        AppLogger.debug(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}));
        if (initialized) {
            return;
        }
        initialized = true;
        for (AdController plugin : AdRegistry.plugins.values()) {
            // A plugin is preloaded if its SDK reports ready, or if the registry load mode is
            // PRELOAD_ALL, in which case every plugin is preloaded regardless of readiness.
            if (plugin.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.PRELOAD_ALL) {
                AppLogger.debug(TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47));
                plugin.preload(activity);
            }
        }
        // The root layout is created here only if none exists yet. An existing layout, for example
        // one set elsewhere, is reused and not re-added to this activity.
        if (AdController.getRootLayout() == null) {
            AdController.setRootLayout(new RelativeLayout(activity));
            if (!contentViewAdded) {
                contentViewAdded = true;
                activity.addContentView(AdController.getRootLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Registering this manager as the DismissListener is what lets AdController call
        // showPending after an ad closes.
        AdController.setDismissListener(this);
        // Queues a DialogRunnable bound to this manager and the preload activity; AdController
        // decides when it runs.
        AdController.registerTask(new DialogRunnable(this, activity));
    }

    /**
     * Returns whether the configured minimum interval since the last request has passed.
     */
    public static boolean isRequestAllowed() {
        // The remote value is read as whole seconds. Anything Integer.parseInt rejects, including
        // null, falls back to 1 second.
        int time;
        try {
            time = Integer.parseInt(RemoteSettings.getString(StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{})));
        } catch (NumberFormatException e) {
            AppLogger.warn(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
            time = 1;
        }
        // Worked example: a remote value of 30 gives intervalMs 30000. If AdController.startTime
        // was 10 s ago, now is less than startTime plus 30000, so the method logs 20 s remaining
        // and returns false. After 35 s it returns true.
        int intervalMs = time * 1000;
        AppLogger.info(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + intervalMs);
        long currentTimeMillis = System.currentTimeMillis();
        // startTime is the moment AdController last recorded a request. showAd sets it through
        // markRequestTime right after this check passes for type 0.
        long lastStart = AdController.startTime;
        long interval = intervalMs;
        if (currentTimeMillis < lastStart + interval) {
            AppLogger.warn(TAG, String.format(StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}), Integer.valueOf(intervalMs)));
            AppLogger.debug(TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47) + intervalMs / 1000 + StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + (AdController.startTime + interval - currentTimeMillis) / 1000L + StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
            return false;
        }
        AppLogger.debug(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + intervalMs / 1000 + StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + (currentTimeMillis - AdController.startTime - interval) / 1000L + StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47));
        return true;
    }

    /**
     * Builds a list of scored candidates for the full-screen family and lets CandidateSelector
     * pick one. The chosen candidate's callback does the actual show, so a true result means the
     * request was handled and showAd returns.
     */
    private static boolean tryPrimaryChain(final Activity activity, final int slotId, final int type, final boolean report, final String placement) {
        List arrayList = new ArrayList();
        Candidate candidate = new Candidate();
        // The first two candidates use ScoreFunction/SessionConsumer and
        // DoubleMapper/DispatchConsumer, built from the same slot, report flag, placement and
        // activity as the inline candidates below.
        candidate.label = StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{});
        candidate.scorer = new ScoreFunction();
        candidate.callback = new SessionConsumer(slotId, report, placement, activity);
        arrayList.add(candidate);
        Candidate candidate2 = new Candidate();
        candidate2.label = StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{});
        candidate2.scorer = new DoubleMapper();
        candidate2.callback = new DispatchConsumer(slotId, report, placement, activity);
        arrayList.add(candidate2);
        Candidate candidate3 = new Candidate();
        candidate3.label = StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{});
        // Scores each plugin by its type-9 score; the callback then shows type 9 with forceSkip
        // taken from isForcedForType2.
        candidate3.scorer = new ZeroScorer() {
            @Override
            public Double apply(AdController adController) {
                return adController.getScore(9);
            }
        };
        candidate3.callback = new BaseConsumer() {
            @Override
            public void accept(AdController adController) {
                InterstitialManager.reportAndShow(adController, slotId, report, placement, activity, 9, RemoteSettings.isForcedForType2());
            }
        };
        arrayList.add(candidate3);
        // The type-6 candidate joins the list only when the remote setting enables it.
        if (RemoteSettings.isType6Enabled()) {
            Candidate candidate4 = new Candidate();
            candidate4.label = StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{});
            candidate4.scorer = new ZeroScorer() {
                @Override
                public Double apply(AdController adController) {
                    return adController.getScore(6);
                }
            };
            candidate4.callback = new BaseConsumer() {
                @Override
                public void accept(AdController adController) {
                    InterstitialManager.reportAndShow(adController, slotId, report, placement, activity, 6, RemoteSettings.isForcedForType2());
                    // After a type-6 show, skipNext is set on AdController so the class can act on
                    // it for its next step.
                    AdController.skipNext = true;
                }
            };
            arrayList.add(candidate4);
        }
        AppLogger.debug(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}));
        // A false result means no candidate produced a show. The caller then falls through to its
        // plugin loops instead of returning.
        if (!CandidateSelector.selectBestCandidate((Candidate[]) arrayList.toArray(new Candidate[arrayList.size()]), StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47))) {
            AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * Same scheme as tryPrimaryChain for types 0, 8 and 10. Here forceSkip is true when type 0 is
     * forced remotely or the chosen plugin can show without a load.
     */
    private static boolean tryFallbackChain(final Activity activity, final int slotId, final int type, final boolean report, final String placement) {
        List arrayList = new ArrayList();
        Candidate candidate = new Candidate();
        candidate.label = StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{});
        candidate.scorer = new ZeroScorer() {
            @Override
            public Double apply(AdController adController) {
                return adController.getScore(0);
            }
        };
        candidate.callback = new BaseConsumer() {
            @Override
            public void accept(AdController adController) {
                // showAd passes its showProgress flag as report, so the extra key-value event in
                // reportAndShow follows that flag and not the track flag.
                InterstitialManager.reportAndShow(adController, slotId, report, placement, activity, 0, RemoteSettings.isForcedForType0() || adController.canShowWithoutLoad());
            }
        };
        arrayList.add(candidate);
        Candidate candidate2 = new Candidate();
        candidate2.label = StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{});
        candidate2.scorer = new ZeroScorer() {
            @Override
            public Double apply(AdController adController) {
                return adController.getScore(8);
            }
        };
        candidate2.callback = new BaseConsumer() {
            @Override
            public void accept(AdController adController) {
                InterstitialManager.reportAndShow(adController, slotId, report, placement, activity, 8, RemoteSettings.isForcedForType0() || adController.canShowWithoutLoad());
            }
        };
        arrayList.add(candidate2);
        Candidate candidate3 = new Candidate();
        candidate3.label = StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{});
        candidate3.scorer = new ZeroScorer() {
            @Override
            public Double apply(AdController adController) {
                return adController.getScore(10);
            }
        };
        candidate3.callback = new BaseConsumer() {
            @Override
            public void accept(AdController adController) {
                InterstitialManager.reportAndShow(adController, slotId, report, placement, activity, 10, RemoteSettings.isForcedForType0() || adController.canShowWithoutLoad());
            }
        };
        arrayList.add(candidate3);
        AppLogger.debug(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}));
        // Returns false when the selector shows nothing; showAd then goes on to its plugin loops.
        if (!CandidateSelector.selectBestCandidate((Candidate[]) arrayList.toArray(new Candidate[arrayList.size()]), StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}))) {
            AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * Reports AdController's static enabled flag, which loadAndShowAd uses to avoid starting a new
     * full-screen ad while one is up.
     */
    public boolean isFullScreenShowing() {
        return AdController.enabled;
    }

    /**
     * Answers availability in three tiers. First come remote overrides by type group (flag28;
     * forced type 0 for 0/8/10; type 1; type 2 for 2/7; type 3). Next, for 0/8/10, comes any
     * plugin that can show without loading. Last comes any plugin that has an ad for this slot and
     * type and is ready or under PRELOAD_ALL. Example: type 7 with isForcedForType2 set returns
     * true without asking any plugin.
     */
    public boolean canShowAd(int slotId, int type) {
        AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + slotId + StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + type);
        if (RemoteSettings.isFlag28() || (RemoteSettings.isForcedForType0() && (type == 0 || type == 8 || type == 10)) || (RemoteSettings.isForcedForType1() && type == 1) || (RemoteSettings.isForcedForType2() && (type == 2 || type == 7)) || (RemoteSettings.isForcedForType3() && type == 3)) {
            return true;
        }
        for (AdController plugin : AdRegistry.plugins.values()) {
            if (plugin.canShowWithoutLoad() && (type == 0 || type == 8 || type == 10)) {
                return true;
            }
        }
        for (AdController readyPlugin : AdRegistry.plugins.values()) {
            if (readyPlugin.hasAvailableAd(slotId, type) && (readyPlugin.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.PRELOAD_ALL)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Main entry point for showing an ad. Each early return leaves the slot marked live in
     * requestStatus and adClosed reset, so those two steps happen even when nothing is shown.
     */
    public void showAd(Activity activity, int slotId, int type, String placement, boolean track, boolean showProgress, boolean forceSkip) {
        AppLogger.debug(TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47) + slotId + StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + type + StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + placement);
        AdController.adClosed = false;
        requestStatus.put(slotId, Boolean.TRUE);

        // Both registry validity checks must pass before any interval, tracking or plugin work
        // happens.
        if (!AdRegistry.isTrialValid()) {
            return;
        }
        if (!AdRegistry.isTimeValid()) {
            return;
        }
        // Only type 0 requests on slots other than -1000 are throttled by isRequestAllowed. The
        // request time is marked only after the check passes, so a refused request does not push
        // the next allowed time further out.
        if (type == 0 && slotId != -1000) {
            if (!isRequestAllowed()) {
                return;
            }
            AdController.markRequestTime();
        }
        // Second throttle for types 0, 8 and 10, measured from the last typed show. Example: with
        // a load interval of 60000 ms and typedShownMs 20 s ago, 20000 < 60000, so the request is
        // logged and dropped.
        if (RemoteSettings.isLoadIntervalEnabled() && (type == 0 || type == 8 || type == 10)
                && System.currentTimeMillis() - AdController.typedShownMs < RemoteSettings.getLoadInterval()) {
            AppLogger.error(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
            return;
        }
        // With track set, the JSON report is built twice: once for the log and once for the
        // reporting call.
        if (track) {
            AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + buildReportJson(slotId, type));
            escaHandlerRegister.formalPrSch(StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}), buildReportJson(slotId, type));
        }
        ListenerDispatcher.onKeyValue(StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + adTypeName(type));
        AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
        // In limit08 mode 4, type-2 requests stop here, after the key-value event above has
        // already fired.
        if (RemoteSettings.getLimit08() == 4 && type == 2) {
            AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
            return;
        }
        // In mode 0, a type-2 request that nothing can fill, including types 7 and 9 when flag04
        // is on, stops a session on prPortBus instead, but only when session fallback is enabled
        // and a stoppable session exists.
        if (RemoteSettings.getLimit08() == 0 && type == 2) {
            boolean type7or9Ready = RemoteSettings.isFlag04() && (canShowAd(slotId, 7) || canShowAd(slotId, 9));
            if (RemoteSettings.isSessionFallbackEnabled() && !canShowAd(slotId, type) && !type7or9Ready && prPortBus.hasStoppableSession()) {
                prPortBus.stopAny();
                return;
            }
        }
        // This local flag28 is only the sampled decision for mode 3 and is separate from
        // RemoteSettings.isFlag28. Example: getRandomPercent 30 makes it true for draws 0 to 29,
        // about 30 % of type-2 requests.
        boolean flag28;
        if (RemoteSettings.getLimit08() == 3 && type == 2) {
            // Random percentage sampling against the configured threshold.
            int nextInt = new Random().nextInt(100);
            AppLogger.debug(TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47) + nextInt);
            flag28 = RemoteSettings.getRandomPercent() > nextInt;
        } else {
            flag28 = false;
        }

        if (RemoteSettings.getLimit08() == 2 && type == 2) {
            // Remember the request so showPending() can replay it later.
            pendingActivity = activity;
            adSlotId = slotId;
            adType = type;
            adPlacement = placement;
            isRewarded = track;
            this.showProgress = showProgress;
        }
        // Modes 1 and sampled 3 divert type-2 requests that are not forceSkip. Without session
        // fallback they stop any stoppable session and return in every case. With fallback they
        // return only when a session was stopped, and otherwise go on to normal showing.
        if ((RemoteSettings.getLimit08() == 1 || flag28) && type == 2 && !forceSkip) {
            if (!RemoteSettings.isSessionFallbackEnabled()) {
                AppLogger.debug(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}));
                if (prPortBus.hasStoppableSession()) {
                    prPortBus.stopAny();
                }
                return;
            }
            if (prPortBus.hasStoppableSession()) {
                AppLogger.debug(TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47));
                prPortBus.stopAny();
                return;
            }
        }
        // Mode 2 prefers stopping a live session. The request was saved above, so showPending can
        // replay it later with forceSkip set.
        if (RemoteSettings.getLimit08() == 2 && type == 2 && !forceSkip && prPortBus.hasStoppableSession()) {
            prPortBus.stopAny();
            return;
        }
        // The candidate chains run only when flag04 is on. A chain that shows nothing lets the
        // request fall through to the plugin loops below.
        if (RemoteSettings.isFlag04()) {
            if ((type == 2 || type == 7 || type == 9) && tryPrimaryChain(activity, slotId, type, showProgress, placement)) {
                return;
            }
            if ((type == 0 || type == 8 || type == 10) && tryFallbackChain(activity, slotId, type, showProgress, placement)) {
                return;
            }
        }
        AdRequestMode loadMode = AdRegistry.getLoadMode();
        AdRequestMode waterfall = AdRequestMode.WATERFALL;
        String empty = "";
        // Any load mode other than WATERFALL or RANKED walks the plugin map in its own iteration
        // order. The first plugin that passes the filter shows the ad and ends the call.
        if (loadMode != waterfall && AdRegistry.getLoadMode() != AdRequestMode.RANKED) {
            for (AdController adController : AdRegistry.plugins.values()) {
                // With flag04 on, a type-2 request also accepts a plugin holding a type-7 ad, and
                // a type-0 request one holding a type-8 or type-10 ad.
                boolean adGroup1 = RemoteSettings.isFlag04() && type == 2 && adController.hasAvailableAd(slotId, 7);
                boolean adGroup2 = RemoteSettings.isFlag04() && type == 0
                        && (adController.hasAvailableAd(slotId, 8) || adController.hasAvailableAd(slotId, 10));
                // A plugin is skipped only when it has no matching ad and no remote override or
                // no-load ability applies to this type. Any one of those conditions is enough to
                // try it.
                if (!adController.hasAvailableAd(slotId, type) && !adGroup1 && !adGroup2 && !RemoteSettings.isFlag28()
                        && (!RemoteSettings.isForcedForType0() && !adController.canShowWithoutLoad() || type != 0 && type != 8 && type != 10)
                        && (!RemoteSettings.isForcedForType1() || type != 1) && (!RemoteSettings.isForcedForType2() || type != 2)
                        && (!RemoteSettings.isForcedForType3() || type != 3)) {
                    continue;
                }
                try {
                    // The suffix marks shows that were allowed by an override and also backed by a
                    // real ad. A forced show with no ad gets the empty suffix.
                    String str2 = (RemoteSettings.isFlag28()
                            || (RemoteSettings.isForcedForType0() || adController.canShowWithoutLoad()) && (type == 0 || type == 8 || type == 10)
                            || RemoteSettings.isForcedForType1() && type == 1 || RemoteSettings.isForcedForType2() && type == 2
                            || RemoteSettings.isForcedForType3() && type == 3)
                            && (adController.hasAvailableAd(slotId, type) || adGroup1 || adGroup2)
                            ? StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) : empty;
                    ListenerDispatcher.onKeyValue(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + adTypeName(type) + str2);
                    AppLogger.debug(TAG, adController.getName() + StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47));
                    if (!TextUtils.isEmpty(placement)) {
                        adController.attachPrimaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), slotId, type);
                    }
                    adController.show(activity, slotId, type, placement);
                    // Unlike reportAndShow, this path records the show time for type 2 alone.
                    if (type == 2) {
                        AdController.recordShowTime();
                    }
                    escaHandlerRegister.formalPrSch(StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}), adController.getName());
                    return;
                } catch (NullPointerException e) {
                    AppLogger.warn(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}));
                } catch (NoClassDefFoundError e) {
                    AppLogger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}));
                }
            }
        } else {
            // WATERFALL and RANKED modes use AdRegistry's ordered entries. Each entry's name is
            // looked up in the plugin map, and the entry records a hit when its plugin shows.
            ArrayList<MetricEntry> readyPlugins = AdRegistry.getOrderedPlugins();
            // Stops when the slot is no longer marked live, for example after a destroyAd call
            // with slot -1 has cleared the map.
            if (requestStatus.get(slotId) == null || !requestStatus.get(slotId).booleanValue()) {
                AppLogger.debug(TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47) + String.valueOf(requestStatus.get(Integer.valueOf(slotId))));
                return;
            }
            for (int index = 0; index < readyPlugins.size(); index++) {
                MetricEntry readyPlugin = readyPlugins.get(index);
                AppLogger.debug(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + readyPlugin.getName());
                try {
                    AdController adController = AdRegistry.plugins.get(readyPlugin.getName());
                    boolean adGroup1 = RemoteSettings.isFlag04() && type == 2 && adController.hasAvailableAd(slotId, 7);
                    boolean adGroup2 = RemoteSettings.isFlag04() && type == 0
                            && (adController.hasAvailableAd(slotId, 8) || adController.hasAvailableAd(slotId, 10));
                    // An entry whose name has no registered plugin produces no show from this
                    // branch.
                    if (adController != null) {
                        if (adController.hasAvailableAd(slotId, type) || adGroup1 || adGroup2 || RemoteSettings.isFlag28()
                                || (RemoteSettings.isForcedForType0() || adController.canShowWithoutLoad()) && (type == 0 || type == 8 || type == 10)
                                || RemoteSettings.isForcedForType1() && type == 1 || RemoteSettings.isForcedForType2() && type == 2
                                || RemoteSettings.isForcedForType3() && type == 3) {
                            // In this path an unready SDK rules a plugin out even when an override
                            // would allow the show; the map-order path has no such check.
                            if (!adController.isSdkReady()) {
                                continue;
                            }
                            String str2;
                            if ((RemoteSettings.isFlag28()
                                    || (RemoteSettings.isForcedForType0() || adController.canShowWithoutLoad()) && (type == 0 || type == 8 || type == 10)
                                    || RemoteSettings.isForcedForType1() && type == 1 || RemoteSettings.isForcedForType2() && type == 2
                                    || RemoteSettings.isForcedForType3() && type == 3)
                                    && (adController.hasAvailableAd(slotId, type) || adGroup1 || adGroup2)) {
                                str2 = StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{});
                            } else {
                                str2 = "";
                            }
                            // Only in this path is the extra key-value event gated on showProgress
                            // rather than on a report argument.
                            if (showProgress) {
                                ListenerDispatcher.onKeyValue(StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + adTypeName(type));
                            }
                            ListenerDispatcher.onKeyValue(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + adTypeName(type) + str2);
                            AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + slotId + StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47) + type);
                            if (!TextUtils.isEmpty(placement)) {
                                adController.attachPrimaryView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), slotId, type);
                            }
                            adController.show(activity, slotId, type, placement);
                            if (type == 2) {
                                AdController.recordShowTime();
                            }
                            readyPlugin.recordHit();
                            escaHandlerRegister.formalPrSch(StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}), readyPlugin.getName());
                            return;
                        }
                    }
                } catch (Exception e) {
                    AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}), e.getMessage());
                }
            }
        }
        // Reached only when no path returned after a show, so this event marks an unfilled
        // request. For type 2 a JSON report for slot -1001 is sent as well.
        ListenerDispatcher.onKeyValue(StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + adTypeName(type));
        if (type == 2) {
            AppLogger.debug(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + buildReportJson(-1001, 2));
            escaHandlerRegister.formalPrSch(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47), buildReportJson(-1001, 2));
        }
    }

    /**
     * Convenience overload that never sets forceSkip.
     */
    public void showAdNoFlags(Activity activity, int slotId, int type, String placement, boolean track, boolean showProgress) {
        showAd(activity, slotId, type, placement, track, showProgress, false);
    }

    /**
     * Convenience overload with showProgress and forceSkip both false.
     */
    public void showAdDefault(Activity activity, int slotId, int type, String placement, boolean track) {
        showAdNoFlags(activity, slotId, type, placement, track, false);
    }

    /**
     * Lays out a small type-1 view at a corner for the given slot id; showing is left to the
     * caller. Each case uses a 10 dp square. -1005 and -1003 sit 40 dp from the right edge, -1004
     * and -1002 40 dp from the left, and -1005 and -1004 are bottom-aligned while -1003 and -1002
     * are at the top. Example: width 1080 px at density 3 gives a marginX of 960 for -1005.
     */
    private void showErrorAd(Context context, int slotId) {
        // Negative slot ids select a corner position for a small banner.
        switch (slotId) {
            case -1005:
                // context is cast to Activity for the screen width, so a non-Activity context
                // fails here with ClassCastException.
                layoutAds(AdController.getRootLayout(), DisplayUtils.getScreenWidth((Activity) context) - DisplayUtils.dpToPx(context, 40.0f), 0, false, -1005, 1, DisplayUtils.dpToPx(context, 10.0f), DisplayUtils.dpToPx(context, 10.0f));
                break;
            case -1004:
                layoutAds(AdController.getRootLayout(), DisplayUtils.dpToPx(context, 40.0f), 0, false, -1004, 1, DisplayUtils.dpToPx(context, 10.0f), DisplayUtils.dpToPx(context, 10.0f));
                break;
            case -1003:
                layoutAds(AdController.getRootLayout(), DisplayUtils.getScreenWidth((Activity) context) - DisplayUtils.dpToPx(context, 40.0f), 0, true, -1003, 1, DisplayUtils.dpToPx(context, 10.0f), DisplayUtils.dpToPx(context, 10.0f));
                break;
            case -1002:
                layoutAds(AdController.getRootLayout(), DisplayUtils.dpToPx(context, 40.0f), 0, true, -1002, 1, DisplayUtils.dpToPx(context, 10.0f), DisplayUtils.dpToPx(context, 10.0f));
                break;
            default:
                AppLogger.warn(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + slotId);
                break;
        }
    }

    public void loadAndShow(Context context, boolean rewarded, boolean skipCheck) {
        loadAndShowAd(context, rewarded, skipCheck, false);
    }

    /**
     * Posts the whole sequence to the main thread through AdRegistry.runOnMain. It lays out and
     * shows any configured corner ads, then the full-screen type-2 ad on slot -1001, and queues a
     * task that later destroys the corner ads.
     */
    public void loadAndShowAd(final Context context, final boolean rewarded, final boolean skipCheck, final boolean force) {
        AdRegistry.runOnMain(new Runnable() {
            @Override
            public void run() {
                AppLogger.debug(StringDecryptor.decodeKeyFirst((byte) 27, new byte[]{}, new byte[]{}), StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 27) + AdController.enabled);
                // With force set, only the absence of a showing full-screen ad matters. Otherwise
                // SessionGate.tryAcquireCooldown must also grant a slot; it is called only once
                // nothing is showing.
                if (force ? !isFullScreenShowing() : !isFullScreenShowing() && SessionGate.tryAcquireCooldown()) {
                    int[] types = PRELOAD_TYPES;
                    int length = types.length;
                    // Boolean.parseBoolean yields false for null or any value other than true
                    // ignoring case, which disables the corner-ad block.
                    final boolean eventFlag = Boolean.parseBoolean(RemoteSettings.getString(StringDecryptor.decodeKeyFirst((byte) 27, new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, (byte) 27, new byte[]{})));
                    if (eventFlag) {
                        try {
                            // The remote count is capped at PRELOAD_TYPES.length so the index loop
                            // stays in bounds. If reading fails, length keeps the array's full
                            // length.
                            length = RemoteSettings.getInt(StringDecryptor.decode(new byte[]{}, (byte) 27, new byte[]{}), 0);
                            length = Math.min(length, types.length);
                            AppLogger.debug(StringDecryptor.decodeKeyFirst((byte) 27, new byte[]{}, new byte[]{}), StringDecryptor.decodeKeyFirst((byte) 27, new byte[]{}, new byte[]{}) + length);
                        } catch (Exception e) {
                            AppLogger.warn(StringDecryptor.decodeKeyFirst((byte) 27, new byte[]{}, new byte[]{}), e.getMessage());
                        }
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                AppLogger.info(StringDecryptor.decodeKeyFirst((byte) 27, new byte[]{}, new byte[]{}), StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 27) + PRELOAD_TYPES[i]);
                                // Each corner slot is laid out first so the plugin has positioned
                                // params before the type-1 show call.
                                showErrorAd(context, PRELOAD_TYPES[i]);
                                showAdDefault((Activity) context, PRELOAD_TYPES[i], 1, null, true);
                            }
                        } else {
                            AppLogger.info(StringDecryptor.decodeKeyFirst((byte) 27, new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, (byte) 27, new byte[]{}));
                        }
                    }
                    // Gives the full-screen slot -1001 params matching the whole screen before the
                    // type-2 show.
                    layoutAds(AdController.getRootLayout(), 0, 0, false, -1001, 2, DisplayUtils.getScreenWidth((Activity) context), DisplayUtils.getScreenHeight((Activity) context));
                    // rewarded becomes showAd's track flag and skipCheck its showProgress flag.
                    showAdNoFlags((Activity) context, -1001, 2, null, rewarded, skipCheck);
                    final int finalLen = length;
                    // The queued task uses whatever activity is current when it runs and destroys
                    // the same number of corner slots that were shown, taken from finalLen and
                    // eventFlag captured here.
                    AdController.registerTask(new Runnable() {
                        @Override
                        public void run() {
                            if (eventFlag) {
                                Activity currentActivity = ActivityStack.getCurrentActivity();
                                if (finalLen > 0) {
                                    for (int i = 0; i < finalLen; i++) {
                                        AppLogger.info(StringDecryptor.decode(new byte[]{}, (byte) -98, new byte[]{}), StringDecryptor.decodeKeyFirst((byte) -98, new byte[]{}, new byte[]{}) + InterstitialManager.PRELOAD_TYPES[i]);
                                        InterstitialManager.this.destroyAd(currentActivity, InterstitialManager.PRELOAD_TYPES[i], 1);
                                    }
                                } else {
                                    AppLogger.info(StringDecryptor.decode(new byte[]{}, (byte) -98, new byte[]{}), StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -98));
                                }
                            }
                        }
                    });
                    return;
                }
                // Reached when a full-screen ad is already showing or the cooldown is not granted:
                // it reports that no show happened and may reset AdController's poll interval to
                // 0.
                AppLogger.debug(StringDecryptor.decodeKeyFirst((byte) 27, new byte[]{}, new byte[]{}), StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 27) + buildReportJson(-1001, 2));
                escaHandlerRegister.formalPrSch(StringDecryptor.decode(new byte[]{}, (byte) 27, new byte[]{}), buildReportJson(-1001, 2));
                if (RemoteSettings.isPollResetEnabled()) {
                    AdController.setPollInterval(0);
                }
            }
        });
    }

    /**
     * Shortcut for loadAndShow with skipCheck false, so the type-2 request runs without
     * showProgress.
     */
    public void showOrSkip(Context context, boolean rewarded) {
        loadAndShow(context, rewarded, false);
    }

    /**
     * Encodes the request with type and slot each shifted up by one. Example: slot -1001 and type
     * 2 give 3 and -1000. Returns an empty string if building the JSON throws.
     */
    protected String buildReportJson(int slotId, int type) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47), "");
            jSONObject.put(StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}), type + 1);
            jSONObject.put(StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}), slotId + 1);
            return jSONObject.toString();
        } catch (Exception e) {
            AppLogger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}) + e.getMessage());
            return "";
        }
    }

    /**
     * Forwards to AdController's readable type name, used in event payloads.
     */
    private static String adTypeName(int type) {
        return AdController.getTypeName(type);
    }

    /**
     * Asks every plugin to tear down the given slot and type. Slot -1 also clears all live-request
     * marks, which blocks the ordered-plugin path in showAd until showAd marks a slot again.
     * Because the try wraps the loop, an exception from one plugin is logged and the remaining
     * plugins are not called.
     */
    public void destroyAd(Activity activity, int slotId, int type) {
        try {
            AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}), StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}));
            if (slotId == -1) {
                requestStatus.clear();
            }
            for (AdController plugin : AdRegistry.plugins.values()) {
                AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 47, new byte[]{}), StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + plugin.getName());
                plugin.destroy(activity, slotId, type);
            }
        } catch (Exception e) {
            AppLogger.warn(TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47) + e.getMessage());
        }
    }

    /**
     * Does nothing until preload or other code has set the shared root layout.
     */
    public void showBanner(int marginX, int marginY, boolean alignTop, int slotId, int type, int width, int height) {
        if (AdController.getRootLayout() != null) {
            layoutAds(AdController.getRootLayout(), marginX, marginY, alignTop, slotId, type, width, height);
        }
    }

    /**
     * Builds separate params for each plugin at the given pixel size and attaches the plugin's
     * primary view. With alignTop, the margins are left and top from the parent's top-left.
     * Otherwise the view is pinned to the parent's bottom, with marginY as the bottom margin.
     * Example: marginX 120, marginY 30, alignTop false places the view 120 px from the left and 30
     * px above the bottom.
     */
    public void layoutAds(RelativeLayout relativeLayout, int marginX, int marginY, boolean alignTop, int slotId, int type, int width, int height) {
        if (relativeLayout != null) {
            for (AdController plugin : AdRegistry.plugins.values()) {
                AppLogger.warn(TAG, StringDecryptor.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + plugin.getName());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = width;
                layoutParams.height = height;
                if (alignTop) {
                    layoutParams.setMargins(marginX, marginY, 0, 0);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.setMargins(marginX, 0, 0, marginY);
                }
                plugin.attachPrimaryView(relativeLayout, layoutParams, slotId, type);
            }
        }
    }

}
