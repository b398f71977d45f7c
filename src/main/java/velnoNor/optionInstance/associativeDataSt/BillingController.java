package velnoNor.optionInstance.associativeDataSt;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The game's in-app billing: the engine's entry points, the state the billing tasks share, and the calls back
 * to the engine (native). Tasks run on the UI thread; what goes back to the engine runs on the engine's thread.
 */
public class BillingController {
    static final String TAG = "BillingController";

    static creaPrSplitter activity;
    static BillingManager billingHelper;
    static boolean initialized;
    /** In-app products; those also in pendingPurchases are not consumed. */
    static List<String> pendingSkus = new ArrayList<>();
    static List<String> pendingPurchases = new ArrayList<>();
    /** Subscriptions. */
    static List<String> restoredPurchases = new ArrayList<>();
    /** Subscriptions verified in the current refresh. */
    static List<String> productIds = new ArrayList<>();
    /** The service account's credentials, traded for an access token to verify subscriptions. */
    static String purchaseToken;
    /** The last access token. */
    static String pendingSku;
    static boolean queryInFlight;
    static boolean restoreDone;
    static boolean historyDone;
    /** Restore: the in-app query succeeded, and the subscription query succeeded. */
    static boolean consumeRunning;
    static boolean querySucceeded;
    static CountDownLatch restoreLatch;
    static BillingResult lastBillingResult;

    // ---- called by HostActivity

    public static void checkPlayServices(creaPrSplitter host) {
        activity = host;
        host.runOnUiThread(new SetupTask());
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static void disposeBilling() {
        if (billingHelper != null && activity != null) {
            billingHelper.releaseActivity(activity);
        }
        BillingManager.disconnect();
        initialized = false;
    }

    public static void doNothing() {
    }

    public static void noOpTask() {
    }

    // ---- called by the engine

    public static void purchase(String sku) {
        onUiThread(new SkuQueryTask(sku));
    }

    public static void restore() {
        queryInFlight = true;
        onUiThread(new RestoreTask());
    }

    public static void refresh() {
        onUiThread(new BillingRefreshTask());
    }

    public static void addSku(String sku) {
        onUiThread(new AddSkuTask(sku));
    }

    public static void addListSku(String sku) {
        onUiThread(new ListAddTask(sku));
    }

    private static void onUiThread(Runnable task) {
        if (activity != null) {
            activity.runOnUiThread(task);
        }
    }

    private static void toEngine(Runnable task) {
        if (activity != null) {
            activity.execute(task);
        }
    }

    // ---- reports to the engine

    static void postResult(int code, String msg) {
        queryInFlight = false;
        toEngine(new FailureNotifyTask(msg, code));
    }

    static void postFailure(int code, String msg) {
        toEngine(new ErrorDispatchTask(msg, code));
    }

    static void postNotice(int code, String msg) {
        toEngine(new StatusDispatchTask(msg, code));
    }

    static void postAlert(int code, String msg) {
        toEngine(new ComponentTask(msg, code));
    }

    static void postComplete() {
        toEngine(new ItemRefreshTask());
    }

    static void postRefreshResult(int code, String msg) {
        toEngine(new DeliverResultTask(msg, code));
    }

    static void postQueryError(int code, String msg) {
        postRefreshResult(code, msg);
    }

    static void postVerifyResult(int code, String msg) {
        postRefreshResult(code, msg);
    }

    static void postSkuDetails(SkuDetails details) {
        toEngine(new SkuDetailsTask(details));
    }

    /** An in-app purchase went through: hand it to the engine (already on the engine's thread). */
    static void handlePurchased(Purchase purchase) {
        queryInFlight = false;
        new PurchaseTask(purchase).run();
    }

    /** Checks a purchase against the store and the verification reply, on the UI thread. */
    static void postPurchase(Purchase purchase, String json) {
        queryInFlight = false;
        try {
            JSONObject order = new JSONObject(json);
            if (!purchase.getProducts().isEmpty() && restoredPurchases.contains(purchase.getProducts().get(0))) {
                BillingManager.saveStoredToken(json);
            }
            onUiThread(new PurchaseProcessor(purchase, order));
        } catch (JSONException e) {
            postResult(-1, e.getMessage());
        }
    }

    static void notifyPurchaseToFav(Purchase purchase) {
        postPurchase(purchase, purchase.getOriginalJson());
    }

    static void flushPending() {
        postNotice(0, "");
    }

    // ---- workers of the tasks

    static void checkPurchases(creaPrSplitter host) {
        billingHelper.queryPurchases(host, new PurchaseQueryListener(host));
    }

    static void queryProducts(Activity host) {
        billingHelper.queryActivityInapp(host);
        billingHelper.queryActivitySubscriptions(host);
    }

    static void queryInappForRestore(Activity host) {
        billingHelper.queryInappSkuDetailsFor(host, new SkuQueryListener());
    }

    static void querySubsForRestore(Activity host) {
        billingHelper.querySubsSkuDetailsFor(host, new SubsRestoreListener());
    }

    /** The store lists no subscription: the refresh's check is over, with nothing to verify. */
    static void processStoredPurchase(Activity host) {
        restoreDone = true;
        checkRestoreState();
    }

    static void verifyPurchase(creaPrSplitter host, Purchase purchase, String sku, String json) {
        billingHelper.fetchInBackground(purchaseToken, new PurchaseVerifyCallback(host, sku, purchase, json));
    }

    /** Whether a verified subscription is still paid for (the Play Developer API's expiry time). */
    static boolean isWithinPeriod(JSONObject json) {
        return System.currentTimeMillis() < json.optLong("expiryTimeMillis", 0L);
    }

    /** A renewal's order id is the first order's id with "..n" appended. */
    static String stripOrderSuffix(JSONObject json) {
        String orderId = json.optString("orderId");
        int suffix = orderId.indexOf("..");
        return suffix < 0 ? orderId : orderId.substring(0, suffix);
    }

    /** The service account's key is not part of this source, so there are no credentials to trade. */
    static String buildUserKey(Activity host) {
        return "";
    }

    static void onPurchaseRecorded() {
        historyDone = true;
    }

    /** Once the refresh's verification is over, tells the engine whether a subscription was recorded. */
    static void checkRestoreState() {
        if (restoreDone) {
            postRefreshResult(historyDone ? 0 : 1, "");
        }
    }

    static void logWithTimestamp(String msg) {
        AppLogger.debug(TAG, System.currentTimeMillis() + " " + msg);
    }

    // ---- the engine's callbacks

    static native void dispatchError(int code, String msg);

    static native void dispatchStatus(int code, String msg);

    static native void preprocessorIter(int code, String msg);

    static native void fleIterComponent(int code, String msg);

    static native void deliverResult(int code, String msg);

    static native void modifierColl(String sku, String price, String title, String description);

    static native void coBr(String json, String signature, String sku, String orderId, String payload);

    static native void refreshItems();

    static native void postRecord(String sku, String orderId, String payload);
}
