/*
 * Receives Google Play Billing callbacks and forwards them into the static state and post methods
 * of BillingController, logging most steps through logWithTimestamp. When the connection changes,
 * the controller is marked initialized, a FlushTask is queued on the shared executor and a
 * purchase check starts. Purchase updates and consumptions post one record per product, and
 * consumption also removes that product from the stored in-app purchase map. Acknowledgement adds
 * the product back, queries its SKU details and, depending on the SKU type, runs a state handler
 * or a verification callback. The consume and acknowledge decisions read
 * BillingController.pendingPurchases and billingHelper, so both must be set before those callbacks
 * arrive.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.billing.BillingEvent;
import velnoNor.optionInstance.billing.BillingListener;
import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;
import velnoNor.recordsetSi.instantiationFram.UsageStatsTracker;

/**
 * Subclass of BillingListener whose handlers share one executor taken at construction. That
 * executor runs the queued tasks and is passed on to the SKU detail query, the verification
 * callback and checkPurchases.
 */
class BillingPurchaseListener extends BillingListener {

    public BillingPurchaseListener(creaPrSplitter executor) {
        this.executor = executor;
    }

    /**
     * The same instance is used for every asynchronous step, so all work queued here runs on
     * whatever threads it provides.
     */
    creaPrSplitter executor;
    @Override
    public void onPurchase(Purchase purchase) {
        // The raw purchase JSON is logged before notifyPurchaseToFav is called, so the log keeps
        // the payload even if notification fails.
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75)
                + purchase.getOriginalJson());
        BillingController.notifyPurchaseToFav(purchase);
    }

    @Override
    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> purchaseHistoryRecords) {
        // A null list only logs and returns; otherwise just the record count is logged, and the
        // records themselves are not used.
        if(purchaseHistoryRecords == null){
            BillingController.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
            return;
        }
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + purchaseHistoryRecords.size());
    }

    @Override
    public void onPurchaseConsumed(Purchase purchase, @NonNull String token, boolean status) {
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + token);
        // Each product of the consumed purchase posts its own record with the shared order id and
        // developer payload. The result is then removed from the persisted in-app map.
        List<String> skuList = purchase.getProducts();
        for (String sku : skuList) {
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}), sku);
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}),
                    purchase.getOrderId());
            BillingController.postRecord(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
            // The map is loaded and saved inside the loop, so a purchase with two products makes
            // two separate load and save cycles, each removing one key.
            Map<String, String> map = BillingManager.loadDefaultPurchaseMap();
            map.remove(sku);
            BillingManager.saveInappMap(map);
        }
    }

    @Override
    public void onBillingError(@NonNull BillingEvent type, BillingResult code, boolean success, String debugMessage) {
        // Every error is logged first, including the response code and both debug messages, so it
        // is recorded even when no activity is attached.
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75)
                + type.name() + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + code.getResponseCode() + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + code.getDebugMessage() + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + debugMessage);
        // With no activity, nothing is posted to the controller and the event is only logged.
        if(BillingController.activity == null){
            AppLogger.info(BillingController.TAG, StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75));
            return;
        }
        // NOTICE, RESULT and FAILURE each go to a matching post method with the result's code and
        // message, while DEBUG only logs. Any other event type is ignored.
        switch (type) {
            case NOTICE:
                BillingController.postNotice(code.getResponseCode(), code.getDebugMessage());
                break;
            case DEBUG:
                AppLogger.info(BillingController.TAG,
                        StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}) + debugMessage);
                break;
            case RESULT:
                BillingController.postResult(code.getResponseCode(), code.getDebugMessage());
                break;
            case FAILURE:
                BillingController.postFailure(code.getResponseCode(), code.getDebugMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSkuDetails(@NonNull String skuType, @NonNull List<SkuDetails> skuDetailsList, boolean status) {
        // A failed query returns silently, while a null list is logged before returning.
        if (!status) return;
        if(skuDetailsList == null){
            BillingController.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
            return;
        }
        StringBuffer detailsLog = new StringBuffer();
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + skuDetailsList.size());
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + skuDetailsList.toString());
        detailsLog.append(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + skuType
                + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
        // Builds one formatted line per SKU from its id and price, with a newline between entries
        // but none after the last, so three details give two newlines. Each detail is also posted
        // to the controller inside the loop, in list order.
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails details = skuDetailsList.get(i);
            detailsLog.append(String.format(Locale.getDefault(),
                    StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75),
                    details.getSku(), details.getPrice()));
            if (i != skuDetailsList.size() - 1) detailsLog.append("\n");
            BillingController.postSkuDetails(details);
        }
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{})
                + detailsLog.toString());
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase, boolean status) {
        // Unlike onPurchaseConsumed, this posts records for each product but leaves the stored
        // in-app map alone, and it ignores the status flag.
        List<String> skuList = purchase.getProducts();
        for (String sku : skuList) {
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}), sku);
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}),
                    purchase.getOrderId());
            BillingController.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
            BillingController.postRecord(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }

    @Override
    public void onConnectionChanged(boolean status) {
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
        // The flag is set before the flush task is queued and the purchase check starts, so both
        // run with the controller already marked initialized.
        BillingController.initialized = true;
        executor.execute(new FlushTask(this));
        BillingController.checkPurchases(executor);
    }

    @Override
    public void onBillingEvent(@NonNull BillingEvent type, boolean status) {
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{})
                + type.name());
    }

    @Override
    public boolean shouldConsume(@NonNull String token, @NonNull Purchase purchase, boolean status) {
        // A null purchase is consumed by default.
        if (purchase == null){
            BillingController.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
            return true;
        }
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + token
                + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + purchase.getProducts().toString()
                + StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75));
        sBuffer.append(describePurchaseState(purchase.getPurchaseState())
                + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + sBuffer.toString());
        // A purchase whose first product is still pending is not consumed.
        if (purchase.getProducts().size() > 0) {
            // Only the first product is checked, so a purchase with products a and b where only b
            // is pending is still consumed. An empty product list falls through to true.
            return !BillingController.pendingPurchases.contains(purchase.getProducts().get(0));
        }
        return true;
    }

    @Override
    public void onBillingReady() {
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
    }

    @Override
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean status) {
        StringBuffer sBuffer = new StringBuffer();
        // An empty product list posts result -1 and returns early. This keeps the later get(0)
        // calls, including the one in the final log line, from running on an empty list.
        if (purchase.getProducts().size() == 0) {
            BillingController.postResult(-1, StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75));
            return true;
        }
        // The SKU type of the first product chooses the branch below, and the same first product
        // is used as the sku throughout.
        String type = BillingController.billingHelper.getSkuType(purchase.getProducts().get(0));
        String json = purchase.getOriginalJson();
        String sign = purchase.getSignature();
        String sku = purchase.getProducts().get(0);
        // Only purchased or pending purchases are handled. Any other state goes to the else branch
        // and is posted as a result.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ||
                purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            sBuffer.append(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
            UsageStatsTracker.getInstance().onNamedEvent(sku);
            AppLogger.warn(BillingController.TAG, StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                    + type + StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}) + sku
                    + StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{})
                    + purchase.getPurchaseToken()
                    + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                    + purchase.getDeveloperPayload());
            AppLogger.warn(BillingController.TAG, StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                    + purchase.getOriginalJson());
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}), sku);
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75),
                    purchase.getOrderId());
            // SKU details are queried for both purchased and pending purchases of every type,
            // before the type-specific branches run.
            BillingController.billingHelper.querySkuDetails(executor, type, sku,
                    new SkuDetailsListener(this, purchase, sku, json, sign));
            // For this type, the JSON is stored under the sku in the in-app map, which reverses
            // the removal done on consumption. A PurchaseStateHandler is then queued with the
            // shared log buffer. Any exception is posted as result -1 with its message.
            if (StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}).equals(type)) {
                try {
                    Map<String, String> map = BillingManager.loadDefaultPurchaseMap();
                    map.put(sku, json);
                    BillingManager.saveInappMap(map);
                    executor.execute(new PurchaseStateHandler(this, purchase, sku, sBuffer));
                } catch (Exception e) {
                    BillingController.postResult(-1, e.getMessage());
                    AppLogger.warn(BillingController.TAG, e.getMessage());
                }
            } else if (StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}).equals(type)
                    && (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState())){
                AppLogger.warn(BillingController.TAG,
                        StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
                escaHandlerRegister.formalPrSch(StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75),
                        sku);
                escaHandlerRegister.formalPrSch(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}),
                        purchase.getOrderId());
                try {
                    if(BillingController.billingHelper != null) {
                        // Verification is fetched with the controller's stored purchaseToken, not
                        // this purchase's token. The purchase and its JSON are passed to the
                        // callback.
                        BillingController.billingHelper.fetchInBackground(BillingController.purchaseToken,
                                new PurchaseVerifyCallback(executor, sku, purchase, json));
                    }
                    else{
                        BillingController.postResult(-1,
                                StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75));
                    }
                } catch (Exception e) {
                    BillingController.postResult(-1, e.getMessage());
                    AppLogger.warn(BillingController.TAG, e.getMessage());
                }
            }
        } else {
            sBuffer.append(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
            // The raw purchase state is posted as the response code, so the unspecified state 0
            // posts code 0.
            BillingController.postResult(purchase.getPurchaseState(),
                    StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
        }
        sBuffer.append(String.format(Locale.getDefault(),
                StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}),
                purchase.getProducts().get(0)));
        BillingController.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{})
                + sBuffer.toString());
        // Acknowledgement is approved on every path that reaches here, whatever the branch
        // outcome.
        return true;
    }

    /**
     * Maps the state code 0, PURCHASED and PENDING to log labels. Any other code falls to the
     * default label, so the method never returns null from its own branches.
     */
    private String describePurchaseState(int state) {
        switch (state) {
            case 0:
                return StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{});
            case Purchase.PurchaseState.PURCHASED:
                return StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75);
            case Purchase.PurchaseState.PENDING:
                return StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{});
            default:
                return StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{});
        }
    }
}
