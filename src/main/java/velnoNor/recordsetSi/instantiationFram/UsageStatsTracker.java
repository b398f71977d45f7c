/*
 * Keeps per-install usage counters in RemoteConfig and sends each new value to EventHub, plus
 * milestone messages through EventHub and escaHandlerRegister.formalPrSch. The shared instance
 * loads the stored counters and reported flags in init, which needs a Context. It then runs
 * startup checks once for the launch, event and days-since-first-launch milestones. onLaunch and
 * onEvent always increment and persist, but send their messages only after a successful init. The
 * other on* methods persist and dispatch whether or not init has run. Stored flags and a day
 * marker stop each milestone from firing again after a restart.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.staSig.events.EventHub;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.config.RemoteConfig;

public class UsageStatsTracker {

    /**
     * Returns the instance held by InstanceHolder; the constructor is package-private, so code in
     * this package can still create others.
     */
    public static UsageStatsTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final String LOG_TAG = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);

    /**
     * The keys below name RemoteConfig entries that hold the counters across runs; DAY_COUNT_KEY
     * holds the day marker that checkDayMilestones writes (2, 3 or 7).
     */
    public static final String DAY_COUNT_KEY = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);
    public static final String LAUNCH_COUNT_KEY = StringDecryptor.decryptWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -24
);
    public static final String EVENT_COUNT_KEY = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);
    public static final String PAGE_COUNT_KEY = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);
    public static final String TAP_COUNT_KEY = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);
    public static final String REPORT_COUNT_KEY = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);
    public static final String ACTION_COUNT_KEY = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);
    public static final String SESSION_LOG_KEY = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);
    public static final String SESSION_TOTAL_KEY = StringDecryptor.decryptWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -24
);

    /**
     * Stored flags that make the launch and event milestones fire at most once per install.
     */
    public static final String LAUNCH_REPORTED_KEY = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);
    public static final String EVENT_REPORTED_KEY = StringDecryptor.decryptWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -24
);

    /**
     * This counter has no field copy; onNamedEvent reads and writes it straight from RemoteConfig.
     */
    public static final String NAMED_EVENT_KEY = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);

    /**
     * Texts sent when the matching day since first launch, launch count or event count is reached.
     */
    public static final String DAY1_MESSAGE = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);
    public static final String DAY2_MESSAGE = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);
    public static final String DAY6_MESSAGE = StringDecryptor.decryptWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -24
);
    public static final String LAUNCH1_MESSAGE = StringDecryptor.decryptWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -24
);
    public static final String LAUNCH2_MESSAGE = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);
    public static final String LAUNCH3_MESSAGE = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);
    public static final String LAUNCH5_MESSAGE = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);
    public static final String EVENT5_MESSAGE = StringDecryptor.decryptWithMiddleSeed(
        new byte[]{},
        (byte) -24,
        new byte[]{}
);
    public static final String EVENT7_MESSAGE = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);
    public static final String EVENT10_MESSAGE = StringDecryptor.decryptWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -24
);
    public static final String LAUNCH_MILESTONE_MESSAGE = StringDecryptor.decryptWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -24
);
    public static final String EVENT_MILESTONE_MESSAGE = StringDecryptor.decryptWithSeed(
        (byte) -24,
        new byte[]{},
        new byte[]{}
);

    /**
     * Set once in init; onLaunch and onEvent treat a null reference as not initialized.
     */
    private WeakReference<Context> contextRef;
    /**
     * In-memory copies of the stored counters, filled in init; each on* method increments its copy
     * and writes the new value back.
     */
    private int launchCount = 0;
    private int eventCount = 0;
    private int pageCount = 0;
    private int tapCount = 0;
    private int reportCount = 0;
    private int actionCount = 0;
    private int sessionCount = 0;
    /**
     * initialized blocks a second init; started blocks a second run of the startup checks.
     */
    private boolean initialized = false;
    private boolean started = false;
    private boolean launchReported = false;
    private boolean eventReported = false;

    /**
     * Tries to initialize with the current Activity from ActivityStack; if there is none, it logs
     * an error and the tracker stays uninitialized until init is called with a Context.
     */
    UsageStatsTracker() {
        Activity activity = ActivityStack.getCurrentActivity();
        if (activity != null) {
            init(activity);
        } else {
            AppLogger.error(StringDecryptor.decryptWithMiddleSeed(
                new byte[]{},
                (byte) -24,
                new byte[]{}),
                StringDecryptor.decryptWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -24));
        }
    }

    /**
     * Runs at most once per instance and is called only at the end of a successful init, so the
     * counters and flags it reads are already loaded.
     */
    private void runStartupChecks() {
        if (!started) {
            started = true;
            checkLaunchMilestone();
            checkEventMilestone();
            checkDayMilestones();
        }
    }
    /**
     * Fires only when both coverDereference's launch count and the stored launchCount are at least
     * 2 and no report was made yet; e.g. activations 3 and launchCount 1 do nothing until the next
     * onLaunch raises launchCount to 2.
     */
    private void checkLaunchMilestone() {
        int activations = coverDereference.getLaunchCount();
        if (!launchReported && activations >= 2 && this.launchCount >= 2) {
            String msg = LAUNCH_MILESTONE_MESSAGE;
            recordEvent(msg);
            escaHandlerRegister.formalPrSch(msg, "");
            // Setting the flag both in memory and in RemoteConfig keeps this milestone from firing
            // again in this run or after a restart.
            launchReported = true;
            RemoteConfig.setBoolean(LAUNCH_REPORTED_KEY, true);
            AppLogger.debug(LOG_TAG, msg);
        }
    }

    /**
     * Same pattern as the launch milestone, with a threshold of 5 events; at count 5 the
     * EVENT5_MESSAGE in onEvent can be sent as well.
     */
    private void checkEventMilestone() {
        int activations = coverDereference.getLaunchCount();
        if (!eventReported && activations >= 2 && this.eventCount >= 5) {
            String msg = EVENT_MILESTONE_MESSAGE;
            recordEvent(msg);
            escaHandlerRegister.formalPrSch(msg, "");
            eventReported = true;
            RemoteConfig.setBoolean(EVENT_REPORTED_KEY, true);
            AppLogger.debug(LOG_TAG, msg);
        }
    }

    // Reports once on the 1st, 2nd and 6th day after the first launch.
    private void checkDayMilestones() {
        // Each branch writes day+1 as the marker, so that branch cannot repeat while later
        // branches still pass; after day 1 the marker is 2, day 2 needs under 3 and writes 3, day
        // 6 needs under 7.
        int dayCheck = RemoteConfig.getInt(DAY_COUNT_KEY, 0);
        long installTime = coverDereference.getFirstLaunchTime();
        // Integer division gives whole elapsed days, so 36 hours after first launch counts as day
        // 1; only the exact values 1, 2 and 6 match, so a day on which these checks don't run is
        // never reported afterwards.
        long daysPassed = (System.currentTimeMillis() - installTime) / (24 * 60 * 60 * 1000L);

        if (daysPassed == 1 && dayCheck < 2) {
            String msg = DAY1_MESSAGE;
            logDayMessage(msg);
            escaHandlerRegister.formalPrSch(msg, "");
            RemoteConfig.setInt(DAY_COUNT_KEY, 2);
        } else if (daysPassed == 2 && dayCheck < 3) {
            String msg = DAY2_MESSAGE;
            logDayMessage(msg);
            escaHandlerRegister.formalPrSch(msg, "");
            RemoteConfig.setInt(DAY_COUNT_KEY, 3);
        } else if (daysPassed == 6 && dayCheck < 7) {
            String msg = DAY6_MESSAGE;
            logDayMessage(msg);
            escaHandlerRegister.formalPrSch(msg, "");
            RemoteConfig.setInt(DAY_COUNT_KEY, 7);
        }
    }

    /**
     * Day milestones go through EventHub.dispatchFile, while launch and event milestones use
     * recordEvent, which calls dispatchNamed.
     */
    private void logDayMessage(String msg) {
        EventHub.dispatchFile(msg);
    }

    /**
     * Creates a new SimpleDateFormat on each call with the default locale, so no formatter
     * instance is shared.
     */
    private String formatDate(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat(
            StringDecryptor.decryptWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -24
),
            Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }

    private void recordEvent(String msg) {
        EventHub.dispatchNamed(msg);
    }

    /**
     * Rejects a second call or a null context with only a warning; the counters and reported flags
     * must be loaded before initialized is set and the startup checks run, because those checks
     * read them.
     */
    public void init(Context context) {
        if (initialized || context == null) {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -24
));
            return;
        }

        contextRef = new WeakReference<>(context);

        launchCount = RemoteConfig.getInt(LAUNCH_COUNT_KEY, 0);
        eventCount = RemoteConfig.getInt(EVENT_COUNT_KEY, 0);
        pageCount = RemoteConfig.getInt(PAGE_COUNT_KEY, 0);
        tapCount = RemoteConfig.getInt(TAP_COUNT_KEY, 0);
        reportCount = RemoteConfig.getInt(REPORT_COUNT_KEY, 0);
        actionCount = RemoteConfig.getInt(ACTION_COUNT_KEY, 0);
        sessionCount = RemoteConfig.getInt(SESSION_TOTAL_KEY, 0);
        launchReported = RemoteConfig.getBoolean(LAUNCH_REPORTED_KEY, false);
        eventReported = RemoteConfig.getBoolean(EVENT_REPORTED_KEY, false);

        initialized = true;

        int deviceLaunches = coverDereference.getLaunchCount();
        // The format gets five values in this order: device launches, launchCount, eventCount,
        // launchReported, eventReported.
        AppLogger.debug(LOG_TAG, String.format(Locale.CHINA,
            StringDecryptor.decryptWithMiddleSeed(
                new byte[]{},
                (byte) -24,
                new byte[]{}),
            deviceLaunches, launchCount, eventCount, launchReported, eventReported));

        runStartupChecks();
    }

    /**
     * The count is incremented and stored before the init check, so launches are counted even when
     * the tracker is uninitialized; only the milestone check and the messages are skipped.
     */
    public void onLaunch() {
        int count = ++launchCount;
        RemoteConfig.setInt(LAUNCH_COUNT_KEY, count);

        if (!initialized || contextRef == null) {
            AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(
                new byte[]{},
                (byte) -24,
                new byte[]{}));
            return;
        }

        // Checked after the increment so the launch that brings launchCount to 2 can fire the
        // milestone at once.
        checkLaunchMilestone();

        String text = "";
        // Only counts 1, 2, 3 and 5 have a message; any other count, e.g. 4, is only logged and
        // leaves text empty.
        if (launchCount == 1) {
            text = LAUNCH1_MESSAGE;
        } else if (launchCount == 2) {
            text = LAUNCH2_MESSAGE;
        } else if (launchCount == 3) {
            text = LAUNCH3_MESSAGE;
        } else if (launchCount == 5) {
            text = LAUNCH5_MESSAGE;
        } else {
			AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(
                new byte[]{},
                (byte) -24,
                new byte[]{}) + launchCount);
        }

        // An empty text means this count has no message, so nothing is sent.
        if (!TextUtils.isEmpty(text)) {
            recordEvent(text);
            escaHandlerRegister.formalPrSch(text, "");
        }
    }

    /**
     * Same flow as onLaunch, except dispatchTimeout runs before the init check, so EventHub
     * receives every count even when uninitialized.
     */
    public void onEvent() {
        int count = ++eventCount;
        RemoteConfig.setInt(EVENT_COUNT_KEY, count);

        EventHub.dispatchTimeout(eventCount);

        if (!initialized || contextRef == null) {
            AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(
                new byte[]{},
                (byte) -24,
                new byte[]{}));
            return;
        }

        checkEventMilestone();

        String text = "";
        // Messages go out only at counts 5, 7 and 10; other counts are logged.
        if (eventCount == 5) {
            text = EVENT5_MESSAGE;
        } else if (eventCount == 7) {
            text = EVENT7_MESSAGE;
        } else if (eventCount == 10) {
            text = EVENT10_MESSAGE;
        } else {
            AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -24) + eventCount);
        }

        if (!TextUtils.isEmpty(text)) {
            recordEvent(text);
            escaHandlerRegister.formalPrSch(text, "");
        }
    }

    /**
     * Unlike onLaunch and onEvent, onTap and the methods after it skip the init check and always
     * persist and dispatch.
     */
    public void onTap() {
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(
            new byte[]{},
            new byte[]{},
            (byte) -24));
        int count = ++tapCount;
        RemoteConfig.setInt(TAP_COUNT_KEY, count);
        EventHub.dispatchCountValue(tapCount);
    }

     public void onReport() {
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(
            new byte[]{},
            (byte) -24,
            new byte[]{}));
        // Incremented in place and logged before it is stored, so the logged value matches the one
        // written and dispatched.
        reportCount++;
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(
            (byte) -24,
            new byte[]{},
            new byte[]{}
) + reportCount);
        RemoteConfig.setInt(REPORT_COUNT_KEY, reportCount);
        EventHub.dispatchCount(reportCount);
    }

    public void onAction() {
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(
            new byte[]{},
            (byte) -24,
            new byte[]{}));
        // Stores the new action count and passes it to EventHub.dispatchLevel.
        int count = ++actionCount;
        RemoteConfig.setInt(ACTION_COUNT_KEY, count);

        EventHub.dispatchLevel(actionCount);
    }

    public void onPage() {
		AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(
            new byte[]{},
            new byte[]{},
            (byte) -24));
        // Stores the new page count; EventHub.dispatchRetryCount receives the same value.
        int count = ++pageCount;
        RemoteConfig.setInt(PAGE_COUNT_KEY, count);
		AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(
            new byte[]{},
            new byte[]{},
            (byte) -24));

        EventHub.dispatchRetryCount(pageCount);
    }

    /**
     * Each session also counts as a launch: after storing and dispatching the session total, it
     * calls onLaunch, which runs the launch count and milestone logic.
     */
    public void onSession() {
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(
            new byte[]{},
            new byte[]{},
            (byte) -24));

        int count = ++sessionCount;
        RemoteConfig.setInt(SESSION_TOTAL_KEY, count);

        EventHub.dispatchCode(sessionCount);

        onLaunch();
    }

     /**
      * The name is logged before validation; a null or empty name stops here, so it is neither
      * dispatched nor counted.
      */
     public void onNamedEvent(String eventName) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(
            (byte) -24,
            new byte[]{},
            new byte[]{}
) + eventName);

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        EventHub.dispatchLabel(eventName);

        // The count is read fresh from RemoteConfig each time, so it persists without init; the
        // first valid name after install gives 1.
        int count = RemoteConfig.getInt(NAMED_EVENT_KEY, 0) + 1;
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(
            (byte) -24,
            new byte[]{},
            new byte[]{}
) + count);

        RemoteConfig.setInt(NAMED_EVENT_KEY, count);

        // Only the first three named events send a header text; count 4 and above match no case
        // and send nothing more.
        switch (count) {
            case 1:
                EventHub.dispatchHeaderText(StringDecryptor.decryptWithSeed(
                    (byte) -24,
                    new byte[]{},
                    new byte[]{}
));
                break;
            case 2:
                EventHub.dispatchHeaderText(StringDecryptor.decryptWithSeed(
                    (byte) -24,
                    new byte[]{},
                    new byte[]{}
));
                break;
            case 3:
                EventHub.dispatchHeaderText(StringDecryptor.decryptWithTrailingSeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -24
));
                break;
        }
    }

}
