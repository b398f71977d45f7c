package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Test only: makes the unpaid store stand-in sell a product, as a paying user would. */
public final class PaidStore {
    private PaidStore() {
    }

    public static Purchase purchase(String sku, String orderId, String token) throws JSONException {
        return new Purchase(new JSONObject().put("productId", sku).put("orderId", orderId).put("purchaseToken", token)
                .put("purchaseState", 0).put("acknowledged", false).toString(), "sig");
    }

    /** The user owns the purchase from now on. */
    public static void own(BillingClient client, String type, Purchase purchase) {
        client.owned.computeIfAbsent(type, k -> new java.util.ArrayList<>()).add(purchase);
    }

    /** The purchase flow ends paid: the store owns it for the user and reports it. */
    public static void pay(BillingClient client, String type, Purchase purchase) {
        own(client, type, purchase);
        client.builder.listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""),
                java.util.Collections.singletonList(purchase));
    }

    public static boolean owns(BillingClient client, String type, Purchase purchase) {
        return client.owned.getOrDefault(type, java.util.Collections.emptyList()).contains(purchase);
    }
}
