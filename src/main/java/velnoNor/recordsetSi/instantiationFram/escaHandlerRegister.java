/*
 * Static entry points that forward calls to analytics and listener code. Most public methods look
 * up the current Activity through regiDesCh and return silently when there is none; otherwise they
 * post a task with runOnUiThread. initSdk does one-time setup guarded by initialized: it registers
 * a stack listener and a coverDereference callback, then replays saved records. formalPrSch is the
 * exception to silent dropping. Without an Activity it appends the key and value, with a
 * timestamp, to a JSON list in RemoteConfig. replayStoredRecords later reads that list back, feeds
 * each entry to formalPrSch and clears it.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;
import elsaRa.prinIterativeSu.proEntity.regiDesCh;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import velnoNor.lifetimeCoDed.device.ActionCallback;
import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.lifetimeCoDed.staSig.analytics.LifecycleBootstrap;
import velnoNor.lifetimeCoDed.staSig.events.EventHub;
import velnoNor.optionInstance.config.RemoteConfig;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.optionInstance.imageCache.ui.StackClearListener;
import velnoNor.optionInstance.util.AppLogger;

public class escaHandlerRegister {

    /**
     * Log tag shared by most log calls in this class.
     */
    private static final String TAG = StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {});

    /**
     * Set by the first initSdk call that finds an Activity; nothing in this class resets it, so
     * later calls log an error and return.
     */
    private static boolean initialized = false;
    static Map<String, Long> lastSeenTimes = new HashMap<>();

    // ==================== 静态资源 ====================
    /** Activity 栈状态监听器 */
    private static StackClearListener listener = new CurrentActivityHandler();
    /** 注册到 coverDereference 的回调 */
    private static ActionCallback callback = new DialogActionListener();
    /**
     * Guards markStartedOnce; it is read and written only inside that synchronized method.
     */
    private static boolean started = false;


    /**
     * Logs, then posts a BootstrapTask for the current Activity to its UI thread; with no current
     * Activity it returns after the log.
     */
    public static void onBootstrap() {
        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}));
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        // 在主线程执行
        activity.runOnUiThread(new BootstrapTask(activity));
    }

    /** 读取已存储的记录，逐条交给 formalPrSch 处理 */
    private static void replayStoredRecords() {
        // An Activity is needed because each replayed record goes to formalPrSch, which would
        // otherwise write it straight back into storage.
        if (regiDesCh.getCurrentActivity() == null) {
            AppLogger.warn(StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}));
            return;
        }

        String valueStr = RemoteConfig.getString(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), "");
        AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), valueStr);

        // An empty stored value skips parsing, but the store is still reset below.
        if (!TextUtils.isEmpty(valueStr)) {
            JSONObject rootObj;
            JSONArray jsonArray = null;
            try {
                rootObj = new JSONObject(valueStr);
                if (rootObj.has(StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}))) {
                    jsonArray = rootObj.getJSONArray(StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}));
                }
            } catch (JSONException e) {
                // Malformed JSON leaves jsonArray null, so nothing is replayed, and the stored
                // value is still cleared below.
                AppLogger.warn(TAG, StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}) + e.getMessage());
            }

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    AppLogger.debug(StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}), jsonObject.toString());
                    jsonObject.optString(StringDecryptor.decryptBuffers(new byte[] {}, new byte[] {}, (byte) 0xE9));

                    // optString returns an empty string for a missing field, so incomplete records
                    // are still replayed.
                    String curKey = jsonObject.optString(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}));
                    String curValue = jsonObject.optString(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}));
                    // The value gains a decrypted prefix here; appendStoredRecord saved it without
                    // one.
                    formalPrSch(curKey, StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}) + curValue);
                }
            }
        }

        // Runs after the loop whether or not parsing succeeded, so stored records are read back
        // once.
        RemoteConfig.setString(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), "");
    }

    /** 校验 Activity 后调用 initSdk */
    public static void onActivityAttached(Activity activity) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}));
        if (activity == null) {
            AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}));
            return;
        }
        initSdk();
    }

    /**
     * Forwards both values to EventHub on the calling thread, with no Activity lookup.
     */
    public static void reportSession(String timeStamp, int errorCode) {
        EventHub.dispatchText(timeStamp);
        EventHub.dispatchErrorCode(errorCode);
    }

    /**
     * Only the first call from any caller has an effect; see markStartedOnce.
     */
    static void ensureStarted(Activity activity) {
        markStartedOnce(activity);
    }

    /**
     * With no current Activity this returns before touching initialized, so a later call can
     * retry. LifecycleBootstrap.init runs on every call that finds an Activity, repeats included.
     */
    public static void initSdk() {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        LifecycleBootstrap.init();
        AppLogger.debug(TAG, StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}));
        if (initialized) {
            AppLogger.error(TAG, StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}));
            return;
        }

        // Set before the listeners are registered, so later calls stop at the check above and
        // registration and replay happen once.
        initialized = true;

        ListenerDispatcher.onInit(activity);

        // 注册各类监听器
        ActivityStack.getInstance().addStackListener(listener);
        coverDereference.setCallback(callback);

        // 重放已存储的记录
        replayStoredRecords();
    }

    /**
     * Posts a MessageTask to the UI thread; the pair is dropped when there is no current Activity.
     */
    public static void chaiNeFle(final String key, final String value) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new MessageTask(key, value));
    }

    /**
     * Unlike the other forwarding methods, this one does not drop the pair when no Activity
     * exists; it queues the pair for replayStoredRecords instead.
     */
    public static void formalPrSch(final String key, final String value) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            AppLogger.info(TAG, StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}));

            // 存储到remote config中
            appendStoredRecord(key, value);
            return;
        }

        activity.runOnUiThread(new KeyValueTask(activity, key, value));
    }

    /** 将记录追加到 remote config 存储列表 */
    private static void appendStoredRecord(String key, String value) {
        // Read-modify-write of one JSON root that holds an array of records. For example, an empty
        // store yields a new root whose array holds one object with key, value and current
        // timestamp; a store with two records ends with three.
        String storeStr = RemoteConfig.getString(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), "");
        AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), storeStr);

        JSONArray jsonArray;
        JSONObject rootObj;
        try {
            if (TextUtils.isEmpty(storeStr)) {
                rootObj = new JSONObject();
            } else {
                rootObj = new JSONObject(storeStr);
            }

            if (rootObj.has(StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}))) {
                jsonArray = rootObj.getJSONArray(StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}));
            } else {
                jsonArray = new JSONArray();
                // The array is attached to the root before the record is added; org.json keeps the
                // reference, so the later put on jsonArray shows up in rootObj.toString().
                rootObj.put(StringDecryptor.decryptBytes(new byte[] {}, (byte) 0xE9, new byte[] {}), jsonArray);
            }

            JSONObject object = new JSONObject();
            object.put(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), key);
            object.put(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), value);
            object.put(StringDecryptor.decryptBuffers(new byte[] {}, new byte[] {}, (byte) 0xE9), coverDereference.getCurrentTimestamp());

            AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), object.toString());

            jsonArray.put(object);
            RemoteConfig.setString(StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}), rootObj.toString());
        } catch (JSONException e) {
            // On a parse or put failure the stored value stays as it was and the new record is not
            // saved.
            AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}) + e.getMessage());
        }
    }

    /**
     * Posts a SessionEndTask for key to the UI thread, or does nothing without a current Activity.
     */
    public static void handDirectoryBitmap(final String key) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new SessionEndTask(key));
    }

    /**
     * Same pattern, posting a MarkStartTask for key.
     */
    public static void hookOperatorSymbol(final String key) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new MarkStartTask(key));
    }

    public static void innerServer(boolean active) {

    }

    /**
     * Stores the flag in RemoteConfig under a decrypted key.
     */
    public static void updateFlag(Activity activity, boolean newInstall) {
        RemoteConfig.setBoolean(StringDecryptor.decryptBuffers(new byte[] {}, new byte[] {}, (byte) 0xE9), newInstall);
    }

    /**
     * Delegates to updateFlag with the same arguments.
     */
    public static void setNewInstall(Activity activity, boolean newInstall) {
        updateFlag(activity, newInstall);
    }

    /**
     * Passes all five values to EventHub on the calling thread; value is a boxed Double, so it may
     * be null.
     */
    public static void reportDetailedEvent(String event, String name, String extra, Double value, String json) {
        EventHub.dispatchRecord(event, name, extra, value, json);
    }

    /**
     * Posts an ActivityCreateTask bound to the Activity found at call time.
     */
    public static void refreshView() {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new ActivityCreateTask(activity));
    }

    /**
     * Posts an ElapsedTimeTask for key; skipped without a current Activity.
     */
    public static void searchEx(String key) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new ElapsedTimeTask(key));
    }

    /**
     * Logs before the Activity check, so the log line appears even when no task is posted.
     */
    public static void methodSnapshot() {
        AppLogger.info(TAG, StringDecryptor.decryptBuffers(new byte[] {}, new byte[] {}, (byte) 0xE9));
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new LogMessageTask());
    }

    /**
     * Posts a StopTrackTask for key, only when a current Activity exists.
     */
    public static void seFr(final String key) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }
        // 在主线程中运行
        activity.runOnUiThread(new StopTrackTask(key));
    }

    /**
     * synchronized makes the check and set of started atomic, so concurrent first calls log the
     * two warnings once.
     */
    private static synchronized void markStartedOnce(Activity act) {
        if (started) {
            return;
        }
        started = true;

        AppLogger.warn(TAG, StringDecryptor.decryptBuffers(new byte[] {}, new byte[] {}, (byte) 0xE9));
        AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 0xE9, new byte[] {}, new byte[] {}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void insBrace() {
    }

    /**
     * Queues an EventParamsTask, so its analytics and listener steps run on the UI thread.
     */
    public static void paneIterationGroup(String eventId, String data) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new EventParamsTask(eventId, data));
    }

    @SuppressLint("NamingConventionWarning")
    public static void inGenerateMost() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void quScopProj() {
    }

    /**
     * Queues a ProgressTask with key and value for the UI thread.
     */
    public static void persistenceConstructor(String key, int value) {
        Activity activity = regiDesCh.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new ProgressTask(key, value));
    }

    /**
     * Calls creaPrSplitter.prepare() and returns an empty string whatever connRes holds.
     */
    public static String inteProc(String connRes) {
        creaPrSplitter.prepare();
        return "";
    }
}
