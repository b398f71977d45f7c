// Stand-in for Google Play Billing (com.android.billingclient.api), which is not on Maven Central:
// a store that answers unpaid (see BillingClient).
package com.android.billingclient.api;

import org.json.JSONException;

/** A past purchase of a product: the same JSON as the purchase. */
public class PurchaseHistoryRecord {
    private final Purchase purchase;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        this.purchase = new Purchase(jsonPurchaseInfo, signature);
    }

    public String getOriginalJson() {
        return purchase.getOriginalJson();
    }
}
