// Stand-in for Google Play Billing (com.android.billingclient.api), which is not on Maven Central:
// a store that answers unpaid (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
