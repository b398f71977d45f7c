/*
 * Decides, for one purchase, whether to consume it, record it or acknowledge it, using static
 * state shared through BillingController. When the purchase's first product is listed in
 * pendingSkus but not in pendingPurchases, it checks the stored in-app map and asks the billing
 * helper for the in-app purchases still owned. On the activity's UI thread it then consumes the
 * purchase or records it and drops it from the map. Any other purchase goes to the productIds
 * check, where it is recorded or acknowledged. Failures are reported as result -1.
 */
package velnoNor.optionInstance.associativeDataSt;

import androidx.annotation.NonNull;

import app.config.StringDecryptor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.core.util.HexCodec;

class PurchaseProcessor implements Runnable {

    /**
     * The purchase to settle; only its first product id is ever read.
     */
    final Purchase purchase;
    /**
     * Order data for the purchase, read for the period check and the token lookup.
     */
    final JSONObject orderJson;

    PurchaseProcessor(Purchase purchase, JSONObject orderJson) {
        this.purchase = purchase;
        this.orderJson = orderJson;
    }

    /**
     * Any exception, including get(0) on an empty product list, reaches the outer catch and is
     * posted as result -1.
     */
    @Override
    public void run() {
        try {
            // Both collections must be non-null to enter this branch; if either is null, control
            // goes to the productIds branch below.
            if (BillingController.pendingSkus != null &&
                    BillingController.pendingSkus.contains(purchase.getProducts().get(0)) &&
                    BillingController.pendingPurchases != null &&
                    !BillingController.pendingPurchases.contains(purchase.getProducts().get(0))) {
                
                // Each entry of the stored map is logged before the lookup.
                Map<String, String> inappMap = BillingManager.loadDefaultPurchaseMap();
                for (String key : inappMap.keySet()) {
                    AppLogger.warn(BillingController.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + key + StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}) + inappMap.get(key));
                }

                // If the map lacks the product, this branch ends with nothing consumed, recorded
                // or posted.
                if (inappMap.containsKey(purchase.getProducts().get(0))) {
                    AppLogger.warn(BillingController.TAG, StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                        // Consume the purchase if it is still owned; otherwise record it and drop it from the stored map
                        if (!BillingController.billingHelper.queryInappPurchasesListener(BillingController.activity, new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                // The query result is handled on the activity's UI thread, so the
                                // map edit and the shared controller calls below run there, not on
                                // the listener's thread.
                                BillingController.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null list is posted as result -1, and the purchase is
                                        // neither consumed nor recorded.
                                        if (list == null) {
                                            AppLogger.warn(BillingController.TAG, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
                                            BillingController.postResult(-1, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
                                            return;
                                        }
                                        // Becomes true as soon as any returned purchase has the
                                        // same first product id; for example, returned products
                                        // [A, B] and this purchase B give true at the second item.
                                        boolean notify = false;
                                        for (Purchase purchases : list) {
                                            if (purchases.getProducts().get(0).equals(purchase.getProducts().get(0))) {
                                                notify = true;
                                                break;
                                            }
                                        }
                                        AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}) + notify);
                                        if (notify) {
                                            AppLogger.warn(BillingController.TAG, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
                                            if (null != BillingController.billingHelper) {
                                                // Still owned, so it is consumed, but only when
                                                // billingHelper is non-null.
                                                BillingController.billingHelper.consumeActivity(BillingController.activity, purchase);
                                            }
                                        } else {
                                            AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
                                            BillingController.postRecord(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                            inappMap.remove(purchase.getProducts().get(0));
                                            BillingManager.saveInappMap(inappMap);
                                        }
                                    }
                                });
                            }
                        })) {
                            // Reached when the query call returns false; no listener result
                            // follows, so -1 is posted here.
                            AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37));
                            BillingController.postResult(-1, StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}));
                // With no billingHelper, this branch does nothing at all.
                if(null != BillingController.billingHelper){
                    try{
                        AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getProducts().get(0));
                        // productIds is filled by PurchaseVerifyCallback after a verified
                        // download; ids not in it go to acknowledge below.
                        if(BillingController.productIds.contains(purchase.getProducts().get(0))){
                            AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getProducts().get(0));
                            boolean withinPeriod = BillingController.isWithinPeriod(orderJson);
                            // optString returns an empty string when the key is absent, so a
                            // missing token leads to the blank case.
                            String token = orderJson.optString(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}));
                            AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + token);
                            // With a token, recording depends on the period check; with a blank
                            // token, the purchase is always recorded.
                            if(!HexCodec.isBlank(token)){
                                AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}) + withinPeriod);
                                // Outside the period and with a token equal to this fixed value,
                                // the stored token is reset.
                                if(!withinPeriod && StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37).equals(token)){
                                    BillingManager.saveStoredToken("");
                                }
                                // Out of period, nothing is recorded, though the id is still
                                // removed below.
                                if(withinPeriod){
                                    AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                                    BillingController.postRecord(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                    BillingController.onPurchaseRecorded();
                                }
                            }else {
                                AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getProducts().get(0));
                                AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getOrderId());
                                AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + purchase.getDeveloperPayload());
                                BillingController.postRecord(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                BillingController.onPurchaseRecorded();
                                AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + purchase.getProducts().get(0));
                            }
                            // Removed in both token cases, so a second run for the same purchase
                            // takes the acknowledge path.
                            BillingController.productIds.remove(purchase.getProducts().get(0));
                                                        AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}));
                        }else{
                            AppLogger.debug(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getProducts().get(0));
                            // Unverified ids are acknowledged rather than recorded.
                            BillingController.billingHelper.acknowledgeForActivity(BillingController.activity, purchase);
                        }
                    } catch (Exception e) {
                        // Errors in this branch are posted here and do not reach the outer catch.
                        AppLogger.warn(BillingController.TAG, e.getMessage());
                        BillingController.postResult(-1, e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            BillingController.postResult(-1, e.getMessage());
            AppLogger.warn(BillingController.TAG, e.getMessage());
        }
    }
}
