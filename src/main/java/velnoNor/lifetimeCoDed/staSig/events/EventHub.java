/*
 * Keeps process-wide static registries of named callbacks, one HashMap per event channel, plus one
 * shared session holder. Callers register a Consumer or Runnable under a string key with an add
 * method. A matching dispatch method later hands a single value to every listener currently in
 * that channel's map, and each registration and dispatch is logged. Events are not queued, so a
 * listener sees only dispatches made after it was registered. Nothing here removes a listener
 * except replacement under the same key, and an exception from one listener is logged so the
 * others still run.
 */
package velnoNor.lifetimeCoDed.staSig.events;

import app.config.StringDecryptor;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import velnoNor.optionInstance.util.AppLogger;

public class EventHub {
    /**
     * Tag sent with every debug and warn message below; it is decoded once, when the class is
     * initialized.
     */
    private static final String LOG_TAG = StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{});

    /**
     * Stays null until setSession is first called, so callers of getSession must handle null.
     */
    private static StringTriple session = null;

    /**
     * Every map is keyed by a caller-chosen key, and the channels are independent, so the same key
     * can be used in several maps without collision.
     */
    private static final HashMap<String, Consumer<String>> textHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> namedHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> fileHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> bannerHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> idHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<MediationAdInfo>> packetHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> timeoutHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> retryHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> headerHandlers = new HashMap<>();
    private static final HashMap<String, Runnable> actions = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> codeHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> countHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> levelHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<AdRecord>> recordHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> labelHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> sessionHandlers = new HashMap<>();

    public static StringTriple getSession() { return session; }

    /**
     * The parameter order differs from the field order: the first argument goes to second, the
     * second to third, and the last to first. A fresh holder is built and swapped in whole, so an
     * object fetched earlier from getSession keeps its old values.
     */
    public static void setSession(String secondText, String thirdText, String firstText) {
        StringTriple s = new StringTriple();
        s.second = secondText;
        s.third = thirdText;
        s.first = firstText;
        EventHub.session = s;
    }

    // --- Listener registrations ---
    public static void addIdListener(String key, Consumer<Integer> listener) { putListener(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), idHandlers, key, listener); }
    public static void addNamedListener(String key, Consumer<String> listener) { putListener(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), namedHandlers, key, listener); }
    public static void addCountListener(String key, Consumer<Integer> listener) { putListener(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), countHandlers, key, listener); }
    public static void addSessionListener(String key, Consumer<String> listener) { putListener(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), sessionHandlers, key, listener); }
    public static void addPacketListener(String key, Consumer<MediationAdInfo> listener) { putListener(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), packetHandlers, key, listener); }
    /**
     * Actions stay registered after runPendingActions runs them, so each later call runs every one
     * of them again.
     */
    public static void addActionHandler(String key, Runnable handler) { registerAction(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), actions, key, handler); }
    public static void addCodeListener(String key, Consumer<Integer> listener) { putListener(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), codeHandlers, key, listener); }
    public static void addFileListener(String key, Consumer<String> listener) { putListener(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), fileHandlers, key, listener); }
    public static void addTimeoutListener(String key, Consumer<Integer> listener) { putListener(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}), timeoutHandlers, key, listener); }
    public static void addLevelListener(String key, Consumer<Integer> listener) { putListener(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}), levelHandlers, key, listener); }
    public static void addHeaderListener(String key, Consumer<Integer> listener) { putListener(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), headerHandlers, key, listener); }
    public static void addLabelListener(String key, Consumer<String> listener) { putListener(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}), labelHandlers, key, listener); }
    public static void addRetryListener(String key, Consumer<Integer> listener) { putListener(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}), retryHandlers, key, listener); }
    public static void addTextListener(String key, Consumer<String> listener) { putListener(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), textHandlers, key, listener); }
    public static void addRecordListener(String key, Consumer<AdRecord> listener) { putListener(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), recordHandlers, key, listener); }
    public static void addBannerListener(String key, Consumer<String> listener) { putListener(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), bannerHandlers, key, listener); }

    // --- Dispatches ---
    public static void dispatchText(String text) { fireAll(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), textHandlers, text); }
    public static void dispatchNamed(String text) { fireAll(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), namedHandlers, text); }
    public static void dispatchCode(int code) { fireAll(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), codeHandlers, code); }
    public static void dispatchPacket(MediationAdInfo packet) { fireAll(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), packetHandlers, packet); }
    /**
     * Error codes go to the map filled by addIdListener; no other channel receives them.
     */
    public static void dispatchErrorCode(int errorCode) { fireAll(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), idHandlers, errorCode); }
    /**
     * A new AdRecord is built on each call, and the same instance goes to every record listener,
     * so a change one listener makes is seen by those after it. The value parameter lands in
     * revenue and networkName lands in placement.
     */
    public static void dispatchRecord(String adPlatform, String adUnitId, String currency, Double value, String networkName) {
        AdRecord r = new AdRecord();
        r.adPlatform = adPlatform;
        r.adUnitId = adUnitId;
        r.currency = currency;
        r.revenue = value;
        r.placement = networkName;
        fireAll(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), recordHandlers, r);
    }
    public static void dispatchLabel(String label) { fireAll(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}), labelHandlers, label); }
    public static void dispatchTimeout(int count) { fireAll(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}), timeoutHandlers, count); }
    public static void dispatchRetryCount(int count) { fireAll(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}), retryHandlers, count); }
    public static void dispatchCount(int count) { fireAll(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), countHandlers, count); }
    /**
     * This feeds listeners added with addHeaderListener, not addCountListener; dispatchCount
     * serves the latter.
     */
    public static void dispatchCountValue(int count) { fireAll(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), headerHandlers, count); }
    public static void dispatchLevel(int level) { fireAll(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}), levelHandlers, level); }
    public static void dispatchFile(String filePath) { fireAll(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), fileHandlers, filePath); }
    /**
     * This feeds listeners added with addSessionListener; it neither reads nor changes the session
     * holder.
     */
    public static void dispatchHeaderText(String text) { fireAll(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102), sessionHandlers, text); }
    public static void dispatchBanner(String text) { fireAll(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), bannerHandlers, text); }

    // --- Action/filter running ---
    public static void runPendingActions() { runActions(StringDecryptor.decodeKeyFirst((byte) 102, new byte[]{}, new byte[]{}), actions); }

    // --- Internal helpers ---
    private static <T> void putListener(String channel, HashMap<String, Consumer<T>> handlers, String key, Consumer<T> listener) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}) + channel + " " + key);
        // Keys compare by String equality. Any entry already under the key is dropped first, so
        // each channel holds one listener per key and the newest one wins. A null listener is
        // stored and later skipped by fireAll.
        if (handlers.containsKey(key)) handlers.remove(key);
        handlers.put(key, listener);
    }

    /**
     * This uses the same replace-by-key rule as putListener, for the predicate maps that
     * applyFilters evaluates.
     */
    private static <T> void putFilter(String channel, HashMap<String, Function<T, Boolean>> handlers, String key, Function<T, Boolean> listener) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102) + channel + " " + key);
        if (handlers.containsKey(key)) handlers.remove(key);
        handlers.put(key, listener);
    }

    /**
     * This uses the same replace-by-key rule, for the Runnable map that runActions walks.
     */
    private static void registerAction(String channel, HashMap<String, Runnable> handlers, String key, Runnable handler) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102) + channel + " " + key);
        if (handlers.containsKey(key)) handlers.remove(key);
        handlers.put(key, handler);
    }

    /**
     * Runs on the caller's thread and returns only after every listener has been tried. An empty
     * map only logs and returns.
     */
    private static <T> void fireAll(String channel, HashMap<String, Consumer<T>> handlers, T data) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}) + channel);
        // The order follows HashMap iteration, not registration order. A callback must not
        // register on the same channel while it is being dispatched: the key set is being
        // iterated, and the iterator sits outside the try block, so its exception would reach the
        // dispatching caller.
        for (String key : handlers.keySet()) {
            Consumer<T> handler = handlers.get(key);
            // Skips entries that were stored with a null listener.
            if (handler == null) continue;
            try {
                handler.accept(data);
            } catch (Exception exception) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102) + channel + StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}) + exception.getMessage());
            }
        }
    }

    // Every filter is applied; the result is true if any of them returned true.
    private static <T> boolean applyFilters(String channel, HashMap<String, Function<T, Boolean>> handlers, T data) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}) + channel);
        // The result starts false, so an empty map yields false.
        boolean result = false;
        for (String key : handlers.keySet()) {
            Function<T, Boolean> handler = handlers.get(key);
            if (handler == null) continue;
            try {
                // There is no early exit, so filters after one that returned true still run. A
                // filter that returns null fails unboxing with a NullPointerException, which is
                // caught, logged and counted as not true. Example: filters returning false,
                // throwing, then true give true; filters returning false and null give false.
                if (handler.apply(data).booleanValue()) {
                    result = true;
                }
            } catch (Exception exception) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102) + channel + StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}) + exception.getMessage());
            }
        }
        return result;
    }

    /**
     * This has the same loop shape as fireAll but passes no argument; a throwing action is logged
     * and the remaining actions still run.
     */
    private static void runActions(String channel, HashMap<String, Runnable> handlers) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}) + channel);
        for (String key : handlers.keySet()) {
            Runnable handler = handlers.get(key);
            if (handler == null) continue;
            try {
                handler.run();
            } catch (Exception exception) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102) + channel + StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 102, new byte[]{}) + exception.getMessage());
            }
        }
    }
}
