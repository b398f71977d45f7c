/*
 * Checks the purchases returned by a query against a purchase record saved earlier through
 * BillingManager. With no purchases, it falls back to BillingController.processStoredPurchase.
 * Otherwise each purchase is logged and its first product id is compared with the saved JSON. A
 * saved record for the same product that is still within its period is reused and posted directly,
 * while a blank, different or expired record sends the purchase on to verifyPurchase.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.core.util.HexCodec;
import velnoNor.optionInstance.billing.BillingManager;

class PurchaseVerifyTask implements Runnable {
    final List purchases;
    final PurchaseQueryListener owner;

    PurchaseVerifyTask(PurchaseQueryListener owner, List purchases) {
        this.owner = owner;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        // A null list and an empty list both count as having no purchases.
        if (purchases == null || purchases.size() == 0) {
            BillingController.processStoredPurchase(owner.activity);
        } else {
            for (Object object : purchases) {
                Purchase purchase = (Purchase) object;
                BillingController.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 57, new byte[]{}) + purchase.toString());
                // A purchase without product ids posts a query error with code -1 and returns at
                // once, so later purchases in the list are not processed.
                if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                    BillingController.postQueryError(-1, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 57, new byte[]{}));
                    return;
                } else {
                    // Only the first product id is used, even if the purchase lists several.
                    String sku = (String) purchase.getProducts().get(0);
                    String activation = purchase.getOriginalJson();
                    String cached = BillingManager.readStoredToken();
                    if (HexCodec.isBlank(cached)) {
                        BillingController.verifyPurchase(owner.activity, purchase, sku, activation);
                    } else {
                        try {
                            JSONObject json = new JSONObject(cached);
                            // The order id, trimmed by stripOrderSuffix, is written back into the
                            // JSON before the JSON is parsed as a Purchase with an empty
                            // signature.
                            String orderId = BillingController.stripOrderSuffix(json);
                            json.put(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 57, new byte[]{}), orderId);
                            AppLogger.warn(BillingController.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 57) + json.toString());
                            Purchase cachedPurchase = new Purchase(json.toString(), "");
                            boolean validPeriod = BillingController.isWithinPeriod(json);
                            // the stored purchase is reused only when it is for this product and still valid
                            if (json.optString(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 57)).equals(sku) && validPeriod) {
                                BillingController.productIds.addAll(cachedPurchase.getProducts());
                                BillingController.postPurchase(cachedPurchase, cached);
                            } else {
                                BillingController.verifyPurchase(owner.activity, purchase, sku, activation);
                            }
                        } catch (JSONException ex) {
                            AppLogger.warn(BillingController.TAG, ex.getMessage());
                        }
                    }
                }
            }
        }
    }
}
