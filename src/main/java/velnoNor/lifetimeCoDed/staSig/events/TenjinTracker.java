/*
 * Wraps the Tenjin attribution SDK. It builds one shared SDK instance from the current activity
 * the first time it is needed, connects it when an activity starts, and sends named events,
 * ad-revenue transactions and attribution requests through it. Launch and session counters kept in
 * RemoteConfig trigger one-off events on the third launch and on the first session after a gap of
 * more than a day. initTracking must run before getSdk first builds the instance, because it fills
 * sdkKey, which TenjinSDK.getInstance receives. Once built, the instance stays cached in
 * sdkInstance.
 */
package velnoNor.lifetimeCoDed.staSig.events;

import app.config.StringDecryptor;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

import com.tenjin.android.TenjinSDK;

import velnoNor.lifetimeCoDed.device.coverDereference;
import app.logging.SdkState;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.config.RemoteConfig;

/**
 * Every member is static, so callers use the class directly and all of them share the same
 * counters, cached SDK and user id.
 */
public class TenjinTracker {

    private static final int DELAY_MS = 1000;
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. isEnabled compares the time since
     * first launch against it.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;
    private static final String LOG_TAG = StringDecryptor.decryptWithMiddleSeed(new byte[] {},
            (byte) -70, new byte[] {});



    /**
     * The four launch keys and PURCHASE_ENABLED_KEY are looked up through
     * coverDereference.getSetting and compared with a decoded constant. Each acts as a switch for
     * one event path below.
     */
    public static final String SECOND_LAUNCH_KEY = StringDecryptor.decryptWithTrailingSeed(
            new byte[] {}, new byte[] {}, (byte) -70);

    public static final String FIRST_LAUNCH_KEY = StringDecryptor.decryptWithTrailingSeed(new byte[] {},
            new byte[] {}, (byte) -70);
    public static final String THIRD_LAUNCH_KEY = StringDecryptor.decryptWithSeed((byte) -70, new byte[] {},
            new byte[] {});
    public static final String FOURTH_LAUNCH_KEY = StringDecryptor.decryptWithSeed((byte) -70, new byte[] {},
            new byte[] {});


    public static final String PURCHASE_ENABLED_KEY =  StringDecryptor.decryptWithMiddleSeed(new byte[] {},
            (byte) -70, new byte[] {});

    public static final String INSTALL_EVENT_KEY = StringDecryptor.decryptWithTrailingSeed(
            new byte[] {}, new byte[] {}, (byte) -70);


    public static final String EVENT_SECOND_SESSION = StringDecryptor.decryptWithMiddleSeed(
            new byte[] {}, (byte) -70, new byte[] {});
    public static final String EVENT_THIRD_SESSION = StringDecryptor.decryptWithMiddleSeed(
            new byte[] {}, (byte) -70, new byte[] {});
    public static final String EVENT_LAUNCH_CHECK = StringDecryptor.decryptWithTrailingSeed(
            new byte[] {}, new byte[] {}, (byte) -70);


    public static final String LAUNCH_COUNT_KEY = StringDecryptor.decryptWithTrailingSeed(new byte[] {},
            new byte[] {}, (byte) -70);
    public static final String SESSION_KEY = StringDecryptor.decryptWithTrailingSeed(new byte[] {},
            new byte[] {}, (byte) -70);

    public static final String PAUSE_KEY = StringDecryptor.decryptWithMiddleSeed(new byte[] {},
            (byte) -70, new byte[] {});

    public static final String PURCHASE_EVENT_KEY = StringDecryptor.decryptWithSeed((byte) -70,
            new byte[] {}, new byte[] {});
    public static final String CUSTOM_EVENT_KEY = StringDecryptor.decryptWithSeed((byte) -70,
            new byte[] {}, new byte[] {});
    public static final String SESSION_START_KEY =  StringDecryptor.decryptWithMiddleSeed(new byte[] {},
            (byte) -70, new byte[] {});
    public static final String SESSION_EVENT_KEY = StringDecryptor.decryptWithSeed((byte) -70, new byte[] {},
            new byte[] {});
    public static final String LAUNCH_STATE_KEY =  StringDecryptor.decryptWithSeed((byte) -70, new byte[] {},
            new byte[] {});
            public static final String TRACKING_ENABLED_KEY =  StringDecryptor.decryptWithMiddleSeed(new byte[] {},
            (byte) -70, new byte[] {});


    // State variables
    private static long referrerRequestTime = 0L;
    /**
     * Filled in by getSdk from SdkState. Until the SDK has been built it stays empty, and
     * isEnabled then returns false.
     */
    private static String cachedUserId = "";
    /**
     * Overwritten both by initTracking and by every isEnabled call, so it holds whichever of the
     * two ran last.
     */
    private static boolean trackingEnabled = false;

    // SDK instance
    public static String sdkKey = "";
    /**
     * Lazily set by getSdk. Because it is public, outside code can also replace it or reset it to
     * null, which forces a rebuild.
     */
    public static TenjinSDK sdkInstance = null;

    /**
     * Counts launches in RemoteConfig, starting from a default of 1. Trace: a stored 1 becomes 2,
     * and 2 becomes 3. At 3 the method may send its events and stores 4. From then on it returns
     * before the write, so the counter freezes at 4 and the third-launch events cannot fire twice.
     */
    public static void trackLaunchCount() {
        try {
            int currentLaunchCount = RemoteConfig.getInt(LAUNCH_COUNT_KEY, 1);
            AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -70, new byte[] {}) + currentLaunchCount);

            // Returning here skips the increment, which is what keeps the counter from growing
            // past 4.
            if (currentLaunchCount > 3) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}));
                return;
            }

            if (currentLaunchCount == 3) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -70, new byte[] {}));

                // The third-session event is sent only when the FIRST_LAUNCH_KEY setting matches
                // the decoded value.
                if (StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}).equals(coverDereference.getSetting(FIRST_LAUNCH_KEY))) {
                    TenjinSDK sdk = getSdk();
                    if (sdk != null) {
                        sdk.eventWithName(EVENT_THIRD_SESSION);
                    }
                    AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -70));
                }

                // The launch-check event needs three things at once: a recent install, a remote
                // boolean flag and a matching THIRD_LAUNCH_KEY setting.
                if (coverDereference.isInstalledWithinDay()) {
                    AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -70) + RemoteConfig.getBoolean(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), false));

                    if (RemoteConfig.getBoolean(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), false) &&
                            StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}).equals(coverDereference.getSetting(THIRD_LAUNCH_KEY))) {

                        TenjinSDK sdk = getSdk();
                        if (sdk != null) {
                            sdk.eventWithName(EVENT_LAUNCH_CHECK);
                        }
                        AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}));
                    }
                }
            }

            // Increment launch count
            RemoteConfig.setInt(LAUNCH_COUNT_KEY, currentLaunchCount + 1);

        } catch (Exception e) {
            // If an exception is thrown before the write, the counter is not incremented. The same
            // launch number is then retried on the next call.
            AppLogger.warn(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Connects the SDK on each call, but asks for the install referrer only when none is stored
     * yet. referrerRequestTime is static and never reset here, so the request happens at most once
     * per process.
     */
    public static void connectSdk(Activity activity) {
        try {
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                sdk.connect();

                String referrer = RemoteConfig.getString(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -70, new byte[] {}), "");
                AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -70, new byte[] {}) + referrer);

                // Setting the timestamp before the request also blocks a second attempt when the
                // request fails.
                if (TextUtils.isEmpty(referrer) && referrerRequestTime == 0L) {
                    referrerRequestTime = System.currentTimeMillis();
                    requestInstallReferrer(sdk, activity);
                }
            }
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
        }
    }

    /**
     * requestInstallReferrer measures elapsed time from this value. While it is 0, elapsedTime
     * equals the current epoch time, which is far above referrerTimeoutMs.
     */
    static long startTimeMillis = 0L;

    public static void onAppInit(Activity activity, Application application, boolean flag) {
    }

    /**
     * Works like trackEventIfEnabled, except that it logs the event name before the flag check.
     * Events that are dropped still appear in the log.
     */
    public static void trackEvent(String event) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}) + event);

        if (!RemoteSettings.isFlag21()) {
            return;
        }

        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(event);
        }
    }

    /**
     * Sends the event only when RemoteSettings.isFlag21 is true and an SDK instance can be
     * obtained. Otherwise it silently does nothing.
     */
    public static void trackEventIfEnabled(String event) {
        if (!RemoteSettings.isFlag21()) {
            return;
        }
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(event);
        }
    }


    /**
     * First checks by reflection that a required class is present. It then schedules
     * SdkConnectTask after referrerTimeoutMs, and asks for attribution info right away only when
     * referrerTimeoutMs or more has passed since startTimeMillis.
     */
    private static void requestInstallReferrer(TenjinSDK sdk, final Activity activity) {

        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}));

        try {
            try {
                Class.forName(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}));
            } catch (ClassNotFoundException e) {
                AppLogger.error(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -70));
                return;
            }

            if (sdk == null) {
                AppLogger.error(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -70, new byte[] {}));
                return;
            }

            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            // The no-argument Handler binds to the calling thread's Looper. On a thread without
            // one, the constructor throws and the catch below logs the error.
            Handler handler = new Handler();
            Runnable runnable = new SdkConnectTask(activity);
            handler.postDelayed(runnable, referrerTimeoutMs);

            // The delayed task is posted either way. Trace: with startTimeMillis 3,000 ms ago,
            // 3,000 < 5,000, so the method returns and leaves the work to the posted task. At
            // 6,000 ms it also requests attribution info now.
            if (elapsedTime < referrerTimeoutMs) {
                AppLogger.info(LOG_TAG, StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}));
                return;
            }

            sdk.getAttributionInfo(new AttributionCallback());
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
        }
    }




    /**
     * Reads the SDK key and tracking switch from settings, then registers nine listeners on
     * EventHub. It has to run before the first getSdk call, or the instance is built with the
     * empty default key and stays cached that way.
     */
    public static void initTracking(Application app, boolean flag) {
        sdkKey = coverDereference.getSetting(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -70, new byte[] {}));

        trackingEnabled = Boolean.parseBoolean(coverDereference.getSetting(TRACKING_ENABLED_KEY));


        EventHub.addPacketListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new AdImpressionTracker());
        EventHub.addNamedListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new ForcedEventTracker());
        EventHub.addFileListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new ConditionalEventTracker());
        EventHub.addTimeoutListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new IntegerResultHandler());
        EventHub.addCodeListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new IntegerResultHandlerB());
        EventHub.addBannerListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new NamedEventTracker());
        EventHub.addRecordListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new AdRecordHandler());
        EventHub.addLabelListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new LogForwarder());
        EventHub.addSessionListener(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), new EventForwarder());

    }






    /**
     * Connecting first means getSdk has already tried to build the instance before
     * trackSessionCount may need it.
     */
    public static void onActivityStart(Activity activity) {
        connectSdk(activity);

        trackSessionCount(activity);
    }

    public static void onActivityResume(Activity activity) {

    }

    public static void onActivityStop(Activity activity) {
    }

    /**
     * Reports an ad-revenue record as a Tenjin transaction with quantity 1. It does so only when
     * the PURCHASE_ENABLED_KEY setting matches, and logs without a tag in both branches.
     */
    public static void trackPurchase(AdRecord adRecord) {

        if (!StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}).equals(coverDereference.getSetting(PURCHASE_ENABLED_KEY))) {
            AppLogger.info(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -70, new byte[] {}));
            return;
        }

        AppLogger.warn(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}));

        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.transaction(adRecord.adPlatform, adRecord.placement, 1, adRecord.revenue, adRecord.adUnitId, adRecord.currency);
        }
    }





    // Delay in milliseconds before the deferred connect runs
    private static long referrerTimeoutMs = 5000L;


    static boolean initialized = false;

    /**
     * Returns the cached instance, or builds one from the current activity. It returns null when
     * no activity is available, so every caller checks for null. While building, it sets the app
     * subversion, Google Play as the store and the customer user id, then publishes the
     * installation and user ids to EventHub.
     */
    static TenjinSDK getSdk() {
        if (sdkInstance != null) {
            return sdkInstance;
        }

        Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null) {
            return null;
        }

        try {
            sdkInstance = TenjinSDK.getInstance(activity, sdkKey);
            sdkInstance.appendAppSubversion(coverDereference.getConfigInt());
            sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);
            cachedUserId = SdkState.getUserId();
            sdkInstance.setCustomerUserId(cachedUserId);
            EventHub.setSession(StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -70), sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());

            return sdkInstance;
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Tracks sessions in two stages using launchState, which defaults to 1. Trace: the first start
     * stores the time. A start 5 hours later falls within a day, so it copies a remote flag into
     * SESSION_EVENT_KEY and returns. A start 2 days later raises the state to 2 and may send the
     * second-session event. After 2 is stored, later calls return at the top.
     */
    private static void trackSessionCount(Activity activity) {
        try {
            Long firstSessionTime = RemoteConfig.getLong(SESSION_START_KEY, 0L);
            int launchState = RemoteConfig.getInt(LAUNCH_STATE_KEY, 1);

            if (launchState >= 2) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -70));
                return;
            }

            Long currentTime = System.currentTimeMillis();

            // A zero timestamp means no session was recorded yet, so the current time becomes the
            // reference point.
            if (firstSessionTime == 0L) {
                RemoteConfig.setLong(SESSION_START_KEY, currentTime);
                firstSessionTime = currentTime;
            }

            // This check on the two timestamps decides whether the call only refreshes the flag or
            // moves launchState forward.
            boolean withinOneDay = coverDereference.isWithinOneDay(currentTime, firstSessionTime);

            if (withinOneDay) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -70));
                boolean sessionTracked = RemoteConfig.getBoolean(StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}), false);
                RemoteConfig.putBoolean(SESSION_EVENT_KEY, sessionTracked);
                return;
            }

            AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -70, new byte[] {}));

            launchState++;

            // The event needs three things: the state has just reached 2, the flag copied during
            // earlier same-day sessions is true, and SECOND_LAUNCH_KEY matches.
            if (launchState == 2 && RemoteConfig.getBoolean(SESSION_EVENT_KEY, false) && StringDecryptor.decryptWithSeed((byte) -70, new byte[] {}, new byte[] {}).equals(coverDereference.getSetting(SECOND_LAUNCH_KEY))) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -70));

                TenjinSDK sdk = getSdk();
                if (sdk != null) {
                    sdk.eventWithName(TenjinTracker.EVENT_SECOND_SESSION);
                }
                AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -70));
            }

            // Storing both values makes this branch one-shot and moves the reference time forward.
            RemoteConfig.setInt(LAUNCH_STATE_KEY, launchState);
            RemoteConfig.setLong(SESSION_START_KEY, currentTime);

        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
        }
    }



    /**
     * Recomputes the switch from RemoteSettings, and it also requires a non-empty cached user id.
     * When withinFirstDay is true, the first launch must also be at most ONE_DAY_MILLIS ago.
     * Trace: 23 h is 82,800,000 ms, which passes; 25 h is 90,000,000 ms, which fails.
     */
    static boolean isEnabled(boolean withinFirstDay) {
        trackingEnabled = RemoteSettings.getConfig(TRACKING_ENABLED_KEY, false) && !TextUtils.isEmpty(cachedUserId);
        boolean withinOneDay = false;

        long installTime = coverDereference.getFirstLaunchTime();

        // When asked, tracking also requires the first launch to lie within the last day
        if (withinFirstDay) {
            if (trackingEnabled) {
                long currentTime = System.currentTimeMillis();
                withinOneDay = currentTime - installTime <= ONE_DAY_MILLIS;
            }
            // With tracking disabled, withinOneDay keeps its initial false, so the time check does
            // not matter.
            return withinOneDay;
        }
        return trackingEnabled;
    }
}
