/*
 * Wraps one Google Play BillingClient that is held in static fields and shared by every activity.
 * Alongside it the class keeps the in-app and subscription SKU lists, a list of per-activity
 * listeners, and a token-to-state purchase map stored as JSON in SecurePreferences. Activities
 * call initBilling first: it clears the stored purchase states, builds the client once, and points
 * the shared purchase listener at the activity. Once connected, it queries SKU details and
 * existing in-app purchases. Most other calls go through ensureConnected, which starts a
 * connection and returns false when the client is not ready, so the requested action is skipped in
 * that call. Listeners are matched by the activity's local class name, and purchase lists flow
 * into handlePurchases.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.core.util.HexCodec;
import velnoNor.optionInstance.core.http.StringCallback;
import velnoNor.optionInstance.core.http.HttpClientUtil;
import velnoNor.optionInstance.config.SecurePreferences;
import velnoNor.optionInstance.config.RemoteConfig;

@SuppressLint("NamingConventionWarning")
public class BillingManager {

    private static final String logTag = StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{});

    /**
     * Product-type strings passed to the Play Billing queries; getSkuType, indexOfSku and
     * handlePurchases compare incoming types against these with equals, so a type string that
     * matches neither falls through every branch.
     */
    public static final String TYPE_INAPP = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -19);
    public static final String TYPE_SUBS = StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{});
    /**
     * Preferences key of the purchase map, whose values are VALUE_CLEARED or VALUE_PURCHASED keyed
     * by purchase token.
     */
    private static final String PURCHASE_STORE_KEY = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -19);
    public static final String VALUE_CLEARED = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{});
    public static final String VALUE_PURCHASED = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{});
    /**
     * Read only by logDebug and checkFeatureAndQuery; when false, logDebug writes nothing.
     */
    static boolean debugEnabled = false;
    /**
     * A reference to BillingClient
     **/
    static BillingClient billingClient;
    /**
     * Replaced wholesale by the setters below rather than edited in place; a list set from an
     * array through Arrays.asList has a fixed size and reflects later writes to that array.
     */
    static List<String> inappSkus = new ArrayList<>();    //list of inapp SKUs
    static List<String> subsSkus = new ArrayList<>();    //list of subscription SKUs
    /**
     * Holds at most one listener per activity name, because addListener drops earlier entries with
     * the same productId before appending.
     */
    static List<BillingListener> listeners = new ArrayList<>();
    /**
     * Activity name to its latest listener; written by addListener and cleared by
     * removeActivityListeners.
     */
    private static Map<String, BillingListener> activityListeners = new HashMap<>();

    /**
     * Builder of the billing client; its listener receives the purchase updates.
     **/
    private static BillingClient.Builder builder;

    /**
     * Whether purchases are acknowledged automatically.
     **/
    static boolean autoAcknowledge = true;
    /**
     * When set, purchased items are handed to the listeners instead of being consumed or acknowledged here.
     **/
    static boolean manualMode = true;
    /**
     * When set, updated purchases are neither consumed nor acknowledged here.
     **/
    static boolean skipPurchases = false;
    /**
     * An instance of BillingManager.
     **/
    private static final BillingManager instance = new BillingManager();
    /**
     * The single purchase-update listener; its sku field is rewritten to the current caller before
     * each flow so updates are attributed to that activity.
     */
    private PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(this);
    /**
     * One worker thread, so token fetches submitted through fetchInBackground run one at a time in
     * submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private BillingManager() {
    }

    /**
     * A null or empty list returns early, so whatever was stored under the key stays; otherwise
     * the list is stored as a JSON array string.
     */
    public static void saveList(String key, List<String> list) {
        if (list == null || list.size() <= 0) return;

        SecurePreferences securePrefs = RemoteConfig.getSecurePrefs(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
        if (securePrefs == null) {
            return;
        }

        Gson gson = new Gson();

        securePrefs.setString(key, gson.toJson(list));
    }

    /**
     * Loads the stored purchase map from the secure preferences.
     */
    public static HashMap<String, String> loadPurchaseMap() {
        return readPurchaseMap(PURCHASE_STORE_KEY);
    }

    /**
     * Copies every key of srcObj into destObj through optString, so non-string values land as
     * their string form and keys already in destObj are overwritten; destObj itself is changed and
     * returned.
     */
    public static JSONObject mergeJsonObjects(JSONObject destObj, JSONObject srcObj) throws JSONException {
        for (Iterator iterator = srcObj.keys(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            destObj.put(key, srcObj.optString(key));
        }
        return destObj;
    }

    public static BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * A null array leaves the current list unchanged.
     */
    public static void setSubsSkus(@Nullable String[] skuList) {
        if (skuList != null) {
            subsSkus = Arrays.asList(skuList);
        }
    }

    public static boolean saveInappMap(Map<String, String> inappMap) {
        return writeMap(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}), inappMap);
    }

    public static BillingManager getInstance() {
        return instance;
    }

    /**
     * Consumes a purchase on behalf of the given caller.
     *
     * @param caller   name of the calling activity
     * @param purchase the purchase record to be consumed
     */
    final void consume(String caller, final Purchase purchase) {
        consumePurchase(caller, purchase, null);
    }

    /**
     * Returns an empty list when the preferences are unavailable or the key was never written;
     * otherwise the JSON array is parsed back with the element type from StringListType.
     */
    public static List<String> loadList(String key) {
        ArrayList<String> list = new ArrayList<>();
        SecurePreferences securePrefs = RemoteConfig.getSecurePrefs(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
        if (securePrefs == null) {
            return list;
        }

        String listString = securePrefs.getString(key, null);
        if (listString == null) {
            return list;
        }

        Gson gson = new Gson();

        return gson.fromJson(listString, new StringListType().getType());
    }

    /**
     * Queries the details of the in-app SKUs once the billing client is connected.
     */
    final void queryInappSkuDetails(String caller) {
        querySkuDetailsWhenReady(caller, TYPE_INAPP);
    }

    /**
     * Queries Google Play Billing for existing purchases of the given type.
     */
    private boolean queryPurchasesInternal(String caller, String purchaseType, @NonNull PurchasesResponseListener listener) {
        // Returns true only when the async query was actually issued; if the client exists but is
        // not ready, a connection is started and false is returned without the listener being
        // called.
        if (billingClient == null) {
            AppLogger.warn(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}));
            return false;
        }

        if (billingClient.isReady()) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(purchaseType).build(), listener);
        } else {
            ensureConnected(caller);
            AppLogger.warn(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}));
            return false;
        }

        return true;
    }

    /**
     * Enables or disables the debug logging.
     *
     * @param enabled whether debug messages are logged
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Unlike the purchase queries, this does not start a connection when the client is not ready;
     * it just returns false. Results go to a PurchaseHistoryListener tagged with the caller.
     */
    private boolean queryHistoryIfReady(String caller, String skuType) {
        if (isBillingReady()) {
            billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryListener(this, caller));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Acknowledge a purchase.
     *
     * @param caller   name of the calling activity
     * @param purchase A purchase object that is returned when you launch the billing
     */
    final void acknowledgePurchase(String caller, final Purchase purchase) {
        // Without a client, the call returns silently; the outcome is reported to
        // AcknowledgeCallback, which is given the caller and purchase.
        if (billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeCallback(this, caller, purchase));
    }

    /**
     * Returns "" when there is no current activity or no preferences, and also when the value was
     * never stored, since "" is passed as the default.
     */
    public static String readStoredToken() {
        HashMap<String, String> remoteMap = new HashMap<>();
        String storedToken = "";

        final Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null) {
            return storedToken;
        }

        SecurePreferences securePrefs = RemoteConfig.getSecurePrefs(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
        if (securePrefs == null) {
            return storedToken;
        }

        storedToken = securePrefs.getString(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}), storedToken);
        AppLogger.debug(logTag, StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}) + storedToken);

        return storedToken;
    }

    /**
     * Returns an empty map when there is no current activity, no preferences, or a blank stored
     * value; a stored value that is not a JSON object makes the Gson parse throw instead.
     */
    private static HashMap<String, String> readPurchaseMap(String key) {
        HashMap<String, String> remoteMap = new HashMap<>();

        final Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null) {
            return remoteMap;
        }

        SecurePreferences securePrefs = RemoteConfig.getSecurePrefs(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
        if (securePrefs == null) {
            return remoteMap;
        }

        String pushMapString = securePrefs.getString(key, "");
        AppLogger.warn(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}) + pushMapString);

        Gson gson = new Gson();
        JsonParser parser = new JsonParser();

        // The blank check comes before parsing because an empty string would not parse as a JSON
        // object.
        if (HexCodec.isBlank(pushMapString)) {
            return remoteMap;
        }

        JsonElement pushMapObj = parser.parse(pushMapString).getAsJsonObject();
        return gson.fromJson(pushMapObj, (Type) HashMap.class);
    }

    /**
     * True only when a client exists and reports it is connected.
     */
    public static boolean isBillingReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * The client is ended and cleared only when it is ready; a client that exists but is not
     * connected is kept, so a later initBilling reuses it.
     */
    public static void disconnect() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    final boolean queryInappPurchasesAsync(String caller, @NonNull PurchasesResponseListener listener) {
        return queryPurchasesByType(caller, TYPE_INAPP, listener);
    }

    /**
     * The task runs only if the client is already connected; otherwise ensureConnected starts the
     * connection and the query is skipped.
     */
    private void querySkuDetailsWhenReady(String caller, String skuType) {
        runWhenConnected(caller, new SkuQueryTask(this, caller, skuType));
    }

    /**
     * Returns false when there is no current activity, no preferences, or serialization or storing
     * throws; otherwise returns the result of setString.
     */
    private static boolean writeMap(String key, Map<String, String> map) {
        final Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null) {
            return false;
        }

        SecurePreferences securePrefs = RemoteConfig.getSecurePrefs(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
        if (securePrefs == null) {
            return false;
        }

        boolean success = false;
        try {
            Gson gson = new Gson();
            String mapString = gson.toJson(map);
            AppLogger.debug(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -19) + mapString);
            success = securePrefs.setString(key, mapString);
        } catch (Exception ignored) {
            AppLogger.warn(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -19) + "false");
        }

        return success;
    }

    public static void setSubsSkuList(@Nullable List<String> skuList) {
        if (skuList != null) {
            subsSkus = skuList;
        }
    }

    /**
     * Position of sku in the list picked by type, or -1 when absent or when type is neither
     * constant. Example: inappSkus ["a","b"], sku "b" with TYPE_INAPP returns 1.
     */
    private int indexOfSku(String sku, String type) {
        int ret = 0;

        if (type.equals(TYPE_INAPP)) {
            for (String s : inappSkus) {
                if (s.equals(sku)) {
                    return ret;
                }
                ret++;
            }
        } else if (type.equals(TYPE_SUBS)) {
            for (String s : subsSkus) {
                if (s.equals(sku)) {
                    return ret;
                }
                ret++;
            }
        }

        return -1;
    }

    /**
     * Each list is replaced independently; passing null for one keeps its current value.
     */
    public static void setSkuLists(@Nullable List<String> inLst, @Nullable List<String> subLst) {
        if (inLst != null) inappSkus = inLst;
        if (subLst != null) subsSkus = subLst;
    }

    public static void setManualMode(boolean enabled) {
        manualMode = enabled;
    }

    public static void setSkuArrays(@Nullable String[] inappArray, @Nullable String[] subsArray) {
        if (inappArray != null) {
            inappSkus = Arrays.asList(inappArray);
        }

        if (subsArray != null) {
            subsSkus = Arrays.asList(subsArray);
        }
    }

    public static void setInappSkus(@Nullable String[] skuList) {
        if (skuList != null) {
            inappSkus = Arrays.asList(skuList);
        }
    }

    /**
     * Executes a runnable when the connection is established.
     *
     * @param caller activity to call runnable action
     * @param action what the caller wants to invoke
     */
    private void runWhenConnected(String caller, Runnable action) {
        // When connected, the action runs on the calling thread before this method returns.
        if (ensureConnected(caller)) {
            action.run();
        }
    }

    /**
     * Consumes a purchase on behalf of the given caller.
     *
     * @param caller   name of the calling activity
     * @param purchase the purchase record to be consumed
     */
    private void consumePurchase(String caller, Purchase purchase, @Nullable String developerPayload) {
        // Silently does nothing without a client; the consume result is delivered to
        // ConsumeListener with the caller and purchase.
        if (billingClient == null) {
            return;
        }

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        billingClient.consumeAsync(consumeParams, new ConsumeListener(this, caller, purchase));
    }

    public static void setAutoAcknowledge(boolean enabled) {
        autoAcknowledge = enabled;
    }

    /**
     * Formats a request string from a template with this app's package name, then the given
     * package name, app name and OS type, and issues it as an async GET whose response goes to
     * callback.
     */
    public static void downloadFile(Context currentContext, String packageName, String appName, String osType, StringCallback callback) throws IOException {
        String jsonString = String.format(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte) -19
        ), currentContext.getPackageName(), packageName, appName, osType);

        AppLogger.warn(logTag, StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}) + jsonString);
        new ArrayMap<>();
        StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -19);

        HttpClientUtil.getAsync(jsonString, callback);
    }

    /**
     * query SKU details to prepare for purchase
     *
     * @param activity activity to launch purchase flow
     * @param sku      SKU to query
     * @param skuType  String as defined in BillingClient.SkuType
     */
    private void querySkuDetails(Activity activity, String sku, String skuType) {
        // With no client or no connection, every listener gets an ERROR event whose flag is true
        // only for the listener registered under this activity's name, and the query is not sent.
        final String caller = getActivityName(activity);

        if (billingClient == null) {
            for (BillingListener l : listeners) {
                l.onBillingEvent(BillingEvent.ERROR, l.productId.equals(caller));
            }
            return;
        }

        if (!ensureConnected(caller)) {
            for (BillingListener l : listeners) {
                l.onBillingEvent(BillingEvent.ERROR, l.productId.equals(caller));
            }
            return;
        }

        // Rebinding the shared purchase listener to this caller means updates from the flow
        // launched next are attributed to this activity.
        purchaseListener.sku = caller;
        builder.setListener(purchaseListener);

        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build();

        // BillingFlowLauncher receives the SKU details result together with the activity from
        // which the purchase flow is launched.
        billingClient.querySkuDetailsAsync(params, new BillingFlowLauncher(this, activity));
    }

    public static HashMap<String, String> loadDefaultPurchaseMap() {
        return readPurchaseMap(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}));
    }

    /**
     * Queries Google Play Billing for existing purchases of the given type.
     */
    private boolean queryPurchasesByType(String caller, String purchaseType, @NonNull PurchasesResponseListener listener) {
        // Same contract as queryPurchasesInternal: false when there is no client or it is not yet
        // connected, in which case a connection attempt is started.
        if (billingClient == null) {
            AppLogger.warn(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}));
            return false;
        }

        if (billingClient.isReady()) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(purchaseType).build(), listener);
        } else {
            ensureConnected(caller);

            return false;
        }

        return true;
    }

    /**
     * Like queryHistoryIfReady but with the caller's own listener; no connection is attempted when
     * the client is not ready.
     */
    private boolean queryHistoryWithListener(String caller, String skuType, PurchaseHistoryResponseListener listener) {
        if (isBillingReady()) {
            billingClient.queryPurchaseHistoryAsync(skuType, listener);
            return true;
        } else {
            return false;
        }
    }

    public static void setInappSkuList(@Nullable List<String> skuList) {
        if (skuList != null) {
            inappSkus = skuList;
        }
    }

    public static boolean savePurchaseMap(Map<String, String> purchaseMap) {
        return writeMap(PURCHASE_STORE_KEY, purchaseMap);
    }

    /**
     * Returns false when there is no current activity or no preferences, or when storing throws.
     */
    public static boolean saveStoredToken(String storedToken) {
        final Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null) {
            return false;
        }

        SecurePreferences securePrefs = RemoteConfig.getSecurePrefs(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
        if (securePrefs == null) {
            return false;
        }

        boolean success = false;
        try {
            AppLogger.debug(logTag, StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}) + storedToken);
            success = securePrefs.setString(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}), storedToken);
        } catch (Exception ignored) {
            AppLogger.warn(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -19) + "false");
        }

        return success;
    }

    static void logDebug(String contents) {
        if (debugEnabled) {
            AppLogger.warn(logTag, contents);
        }
    }

    /**
     * Three outcomes: no client returns false, a client that is not ready starts a connection with
     * a BillingSetupListener for the caller and returns false, and a ready client returns true.
     */
    private boolean ensureConnected(String caller) {
        if (billingClient == null) {
            logDebug(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
            return false;
        } else if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingSetupListener(this, caller));
            return false;
        }

        return true;
    }

    /**
     * Activity-based overload; the activity is reduced to its name before consuming.
     */
    public void consume(Activity activity, Purchase purchase, @Nullable String developerPayload) {
        this.consumePurchase(this.getActivityName(activity), purchase, developerPayload);
    }

    /**
     * Runs a ListenerSkuQueryTask with the given listener and type, but only if the client is
     * already connected.
     */
    public void querySkuDetailsFor(Activity activity, String skuType, @NonNull BillingListener listener) {
        String caller = getActivityName(activity);
        runWhenConnected(caller, new ListenerSkuQueryTask(this, listener, skuType));
    }

    public void removeListener(BillingListener l) {
        listeners.remove(l);
    }

    public void queryActivitySubscriptions(Activity activity) {
        querySkuDetailsWhenReady(this.getActivityName(activity), TYPE_SUBS);
    }

    /**
     * Local class name, the class name relative to the app package; it is the key used for callers
     * and listeners, so two instances of the same activity class share one key.
     */
    public String getActivityName(Activity activity) {
        return activity.getLocalClassName();

    }

    public boolean queryHistoryInapp(Activity activity) {
        return queryHistoryIfReady(this.getActivityName(activity), TYPE_INAPP);
    }

    /**
     * Release the purchase listener and the listeners of the activity
     */
    public void releaseActivity(Activity activity) {
        // Detaches the purchase listener from the builder and drops this activity's listeners; the
        // client itself stays connected.
        BillingClient.Builder currentBuilder = builder;
        if (currentBuilder != null) {
            currentBuilder.setListener(null);
        }
        removeActivityListeners(activity);
    }

    public BillingManager initBilling(final Activity activity) {

        // Reset the state of every cached purchase.
        HashMap<String, String> cache = loadPurchaseMap();
        // Every stored token is set to VALUE_CLEARED; only values change during the keySet
        // iteration, so the map's structure is untouched while it is walked.
        for (String token : cache.keySet()) {
            cache.put(token, VALUE_CLEARED);
        }
        savePurchaseMap(cache);

        //set the connection of this instance and its purchase listener to the current activity

        AppLogger.warn(logTag, StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
        // Points purchase updates at this activity before the client is built or its listener is
        // reset.
        purchaseListener.sku = getActivityName(activity);

        // Double-checked under the singleton's lock, so concurrent first calls build only one
        // client; later calls only rebind the listener on the existing builder.
        if (billingClient == null) {
            synchronized (instance) {
                if (billingClient == null) {
                    builder = BillingClient.newBuilder(activity);
                    billingClient = builder
                            .setListener(purchaseListener)
                            .enablePendingPurchases()
                            .build();
                } else {
                    //if there is an instance of this class, we always need to set its new activity
                    builder.setListener(purchaseListener);
                }
            }
        } else {
            builder.setListener(purchaseListener);
        }

        // On the first call, the client has only just been built, so ensureConnected starts the
        // connection and returns false, and none of the three queries run here.
        synchronized (instance) {
            if (instance.ensureConnectedForActivity(activity)) {
                instance.queryInappSkuDetails(getActivityName(activity));
                instance.querySubsSkuDetails(getActivityName(activity));
                // Existing in-app purchases are reported to a PurchasesQueryCallback bound to this
                // instance and activity.
                instance.queryInappPurchasesAsync(getActivityName(activity), new PurchasesQueryCallback(this, activity));
            }
        }
        // Always returns the singleton, whichever instance the call was made on.
        return instance;
    }

    public boolean querySubsPurchases(final Activity activity, @NonNull PurchasesResponseListener listener) {
        return queryPurchasesByType(this.getActivityName(activity), TYPE_SUBS, listener);
    }

    public void queryActivityInapp(Activity activity) {
        queryInappSkuDetails(getActivityName(activity));
    }

    public void querySubsSkuDetails(String caller) {
        querySkuDetailsWhenReady(caller, TYPE_SUBS);
    }

    /**
     * Subscription purchase query that logs a warning when the client is not ready.
     */
    public boolean querySubsPurchasesListener(Activity activity, @NonNull PurchasesResponseListener listener) {
        return queryPurchasesInternal(getActivityName(activity), TYPE_SUBS, listener);

    }

    /**
     * Queries the subscription details of the given SKU and continues with the given purchase.
     *
     * @param activity activity to launch purchase flow
     */
    public void displaySubsSkus(final Activity activity, Purchase purchase, String sku) {
        // Uses the same no-client and no-connection error fan-out as querySkuDetails, then queries
        // a single subscription SKU; PurchaseFlowLauncher receives the given purchase along with
        // the activity.
        final String caller = getActivityName(activity);

        if (billingClient == null) {
            for (BillingListener l : listeners) {
                l.onBillingEvent(BillingEvent.ERROR, l.productId.equals(caller));
            }
            return;
        }

        if (!ensureConnected(caller)) {
            for (BillingListener l : listeners) {
                l.onBillingEvent(BillingEvent.ERROR, l.productId.equals(caller));
            }
            return;
        }

        purchaseListener.sku = caller;
        builder.setListener(purchaseListener);

        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(TYPE_SUBS).build();

        billingClient.querySkuDetailsAsync(params, new PurchaseFlowLauncher(this, purchase, activity));
    }

    public boolean queryInappPurchasesListener(Activity activity, @NonNull PurchasesResponseListener listener) {
        return queryPurchasesInternal(getActivityName(activity), TYPE_INAPP, listener);
    }

    public BillingManager addListener(Activity activity, BillingListener listener) {
        // The listener's productId is overwritten with the activity name, which ties it to this
        // activity for every later match.
        final String caller = listener.productId = getActivityName(activity);

        activityListeners.put(getActivityName(activity), listener);

        int size = listeners.size();
        // The scan runs backwards so removals do not shift the indices still to be visited.
        // Example: [A1, B1] plus a new A2 leaves [B1, A2].
        for (int i = size - 1; i >= 0; i--) {
            BillingListener l = listeners.get(i);
            if (l.productId.equals(caller)) {
                listeners.remove(l);
            }
        }

        listeners.add(listener);

        return this;
    }

    public boolean queryHistorySubs(Activity activity) {
        return queryHistoryIfReady(this.getActivityName(activity), TYPE_SUBS);
    }

    public void queryInappSkuDetailsFor(Activity activity, BillingListener listener) {
        querySkuDetailsFor(activity, TYPE_INAPP, listener);
    }

    public int indexOfInappSku(String sku) {
        return indexOfSku(sku, TYPE_INAPP);
    }

    public boolean queryInappForActivity(Activity activity, @NonNull PurchasesResponseListener listener) {
        return queryPurchasesByType(getActivityName(activity), TYPE_INAPP, listener);
    }

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    public String getInappSku(int index) {
        if (index < 0 || index >= inappSkus.size()) {
            return null;
        }

        return inappSkus.get(index);
    }

    /**
     * Checks that the feature is supported, then queries the subscription details of the SKU.
     *
     * @param activity activity to launch purchase flow
     * @param sku      SKU to query
     */
    public void checkFeatureAndQuery(final Activity activity, String sku) {
        final String caller = getActivityName(activity);
        if (billingClient == null) {
            for (BillingListener l : listeners) {
                l.onBillingEvent(BillingEvent.ERROR, l.productId.equals(caller));
            }
            return;
        }

        BillingResult featureResult = billingClient.isFeatureSupported(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -19));

        // Only FEATURE_NOT_SUPPORTED counts as failure here; any other response code goes on to
        // querySkuDetails, which then performs its own client and connection checks.
        if (BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED == featureResult.getResponseCode()) {
            for (BillingListener l : listeners) {
                l.onBillingEvent(BillingEvent.ERROR, l.productId.equals(caller));
            }

            if (debugEnabled) {
                logDebug(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}) + featureResult.getResponseCode() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}) + featureResult.getDebugMessage());
            }
        } else {
            querySkuDetails(activity, sku, TYPE_SUBS);
        }
    }

    /**
     * Consumes a purchase on behalf of the given activity.
     *
     * @param activity the calling activity
     * @param purchase the purchase record to be consumed
     */
    public void consumeActivity(Activity activity, Purchase purchase) {
        consumePurchase(getActivityName(activity), purchase, null);
    }

    public void querySkuDetailsInapp(Activity activity, String sku) {
        querySkuDetails(activity, sku, TYPE_INAPP);
    }

    /**
     * Both SKU lists travel into PurchasesQueryListener, which receives the in-app purchase
     * results; nothing is sent when there is no client.
     */
    public void queryPurchasesWithSkus(final Activity activity, @NonNull List<String> inappSkuList, @Nullable List<String> subsList) {
        if (billingClient == null) {
            return;
        }

        queryInappForActivity(activity, new PurchasesQueryListener(this, activity, inappSkuList, subsList));
    }

    /**
     * Returns null for an index outside the subscription list.
     */
    public String getSubsSku(int index) {
        if (index < 0 || index >= subsSkus.size()) {
            return null;
        }

        return subsSkus.get(index);
    }

    public void querySubsSkuDetailsFor(Activity activity, BillingListener listener) {
        querySkuDetailsFor(activity, TYPE_SUBS, listener);
    }

    public int indexOfSubsSku(String sku) {
        return indexOfSku(sku, TYPE_SUBS);
    }

    /**
     * Acknowledges a purchase on behalf of the given activity.
     *
     * @param activity the calling activity
     * @param purchase A purchase record for an item that has already been purchased
     */
    public void acknowledgeForActivity(Activity activity, Purchase purchase) {
        this.acknowledgePurchase(this.getActivityName(activity), purchase);
    }

    /**
     * The task runs only when the client is already connected; the SKU details result goes to the
     * caller's listener.
     */
    public void querySkuDetails(Activity activity, String skuType, String sku, SkuDetailsResponseListener listener) {
        runWhenConnected(this.getActivityName(activity), new SingleSkuQueryTask(this, sku, skuType, listener));
    }

    /**
     * The in-app list is checked first, so a SKU present in both lists is reported as in-app; null
     * means it is in neither.
     */
    public String getSkuType(String sku) {
        logDebug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}) + sku);
        logDebug(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -19) + inappSkus);
        logDebug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -19, new byte[]{}) + subsSkus);

        if (inappSkus.contains(sku)) {
            return TYPE_INAPP;
        } else if (subsSkus.contains(sku)) {
            return TYPE_SUBS;
        }

        return null;
    }

    /**
     * For each purchase, every listener is asked shouldConsume first, including listeners of other
     * activities, and only then are non-matching listeners skipped. Purchased items go to
     * onPurchase in manual mode, or are consumed or acknowledged by type; pending ones are
     * recorded in the purchase map.
     */
    public void handlePurchases(String caller, String skuType, List<Purchase> purchases) {
        if (purchases == null || purchases.isEmpty()) return;

        Purchase purchase;
        for (Purchase purchase1 : purchases) {
            purchase = purchase1;
            for (BillingListener l : listeners) {
                boolean samePurchase = l.productId.equals(caller);

                boolean consume = l.shouldConsume(skuType, purchase, samePurchase);
                if (!samePurchase) continue;

                // Consumption is chosen over acknowledgement for in-app items; subscriptions are
                // only ever acknowledged, and only when autoAcknowledge is on and they are not yet
                // acknowledged.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // do what's relevant for this activity

                    if (manualMode) {
                        l.onPurchase(purchase);
                    } else {
                        if (skuType.equals(TYPE_INAPP)) {
                            if (consume) {
                                consume(caller, purchase);
                            } else if (autoAcknowledge && !purchase.isAcknowledged()) {
                                acknowledgePurchase(caller, purchase);
                            }
                        } else if (skuType.equals(TYPE_SUBS)) {
                            if (autoAcknowledge && !purchase.isAcknowledged()) {
                                acknowledgePurchase(caller, purchase);
                            }
                        }
                    }
                    // Skips the trailing debug log for purchased items.
                    continue;
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    // the purchase is pending: record it in the purchase map
                    Map<String, String> purchaseMap = loadPurchaseMap();
                    purchaseMap.put(purchase.getPurchaseToken(), VALUE_PURCHASED);
                    savePurchaseMap(purchaseMap);
                    AppLogger.warn(logTag, StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                }

                // Reached for pending purchases and for any other purchase state, which is
                // otherwise left unhandled here.
                logDebug(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
            }
        }
    }

    /**
     * Queries the in-app purchase history.
     *
     * @param activity activity whose name identifies the caller
     * @param callback Callback that is invoked with the purchase history
     * @return return true if an async call to queryPurchaseHistoryAsync is performed, false otherwise
     */
    public boolean queryInappHistoryWithListener(Activity activity, @NonNull PurchaseHistoryResponseListener callback) {
        // Returns true only if the history query was issued on an already-connected client.
        return queryHistoryWithListener(getActivityName(activity), TYPE_INAPP, callback);
    }

    public boolean querySubsHistoryWithListener(Activity activity, @NonNull PurchaseHistoryResponseListener callback) {
        return queryHistoryWithListener(getActivityName(activity), TYPE_SUBS, callback);
    }

    /**
     * Starts a connection when needed, but returns true only if the client was ready already.
     */
    public boolean ensureConnectedForActivity(Activity activity) {
        return ensureConnected(getActivityName(activity));
    }

    /**
     * Only in-app SKUs are passed on; the subscription list is null.
     */
    public void queryInappSkus(Activity activity, @NonNull String... skus) {
        if (billingClient == null) {
            return;
        }

        queryPurchasesWithSkus(activity, Arrays.asList(skus), null);
    }

    /**
     * Queries subscription purchases, the same as querySubsPurchases.
     */
    public boolean queryPurchases(final Activity activity, @NonNull PurchasesResponseListener listener) {
        return querySubsPurchases(activity, listener);
    }

    /**
     * An empty or null URL fails immediately on the calling thread; otherwise the fetch runs on
     * the single worker thread and TokenFetchTask handles the callback.
     */
    public void fetchInBackground(String url, @NonNull TokenCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFail(StringDecryptor.decryptWithSeed((byte) -19, new byte[]{}, new byte[]{}));
            return;
        }

        this.executor.submit(new TokenFetchTask(this, url, callback));
    }

    public void removeActivityListeners(Activity activity) {

        //pass the activity name to remove old listeners and listeners
        final String caller = getActivityName(activity);

        // Backward scan for the same reason as in addListener; each matching listener leaves the
        // list, and the activity's entry in activityListeners is removed.
        int size = listeners.size();
        for (int i = size - 1; i >= 0; i--) {
            BillingListener l = listeners.get(i);
            if (l.productId.equals(caller)) {
                removeListener(l);
                activityListeners.remove(caller);
            }
        }
    }
}
