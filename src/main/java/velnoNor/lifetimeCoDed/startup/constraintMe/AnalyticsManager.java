package velnoNor.lifetimeCoDed.startup.constraintMe;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The app's analytics facade: logs each event and hands it to the registered analytics listeners
 * ({@link ListenerDispatcher}).
 */
public class AnalyticsManager {
    private static final String logTag = AnalyticsManager.class.getSimpleName();
    private static final AnalyticsManager instance = new AnalyticsManager();
    private final Map<String, Long> startTimes = new HashMap<>();
    private String currentPage = "";

    public static AnalyticsManager getInstance() {
        return instance;
    }

    /** An event from a sender (page or tag) with its message. */
    public void sendEvent(Context context, String sender, String message) {
        AppLogger.debug(logTag, sender + " " + message);
        ListenerDispatcher.onMessage(sender, message);
    }

    public void sendEventWithContext(Context context, String sender, String message) {
        sendEvent(context, sender, message);
    }

    public void onPageStart(String page) {
        currentPage = page;
        ListenerDispatcher.onScreenName(page);
    }

    public void onPageEnd(String page) {
        ListenerDispatcher.onStopTrack(page);
    }

    public void onActivityStart(String name) {
        synchronized (startTimes) {
            startTimes.put(name, SystemClock.elapsedRealtime());
        }
    }

    /** Reports how long the activity was started. */
    public void onActivityStop(String name) {
        Long start;
        synchronized (startTimes) {
            start = startTimes.remove(name);
        }
        if (start != null) {
            ListenerDispatcher.onEventDuration(name, SystemClock.elapsedRealtime() - start);
        }
    }

    /** Attribution has arrived: reports the current page again for the listeners that wait for it. */
    public void perform() {
        AppLogger.debug(logTag, "perform " + currentPage);
        if (!TextUtils.isEmpty(currentPage)) {
            ListenerDispatcher.onScreenName(currentPage);
        }
    }

    /** A key-value event from the analytics bridge, which hands it to the listeners itself. */
    public static void recordEventGlobal(String key, String value) {
        AppLogger.debug(logTag, key + " " + value);
    }

    public static void trackEventGlobal(String eventId, String params) {
        AppLogger.debug(logTag, eventId + " " + params);
        ListenerDispatcher.onEventParams(eventId, params);
    }

    /** Whether the event is kept from tracking: an event without a name is. */
    public static boolean isLocationAllowed(String event) {
        return TextUtils.isEmpty(event);
    }
}
