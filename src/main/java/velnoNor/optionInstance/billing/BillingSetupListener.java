/*
 * Reacts to the billing client's connection state on behalf of a BillingManager and one product
 * id. When setup succeeds, it tells every registered listener whether the connection concerns its
 * own product. It then asks the manager for in-app and subscription details and for in-app
 * purchases for that id, and passes the purchase result to handlePurchases. On setup failure or
 * disconnect it logs and notifies the listeners held in the static BillingManager.listeners
 * collection.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

// Wrapper for setup listener.  Queries for purchases after setup complete.
class BillingSetupListener implements BillingClientStateListener {
    /**
     * Product id this setup was started for; each listener compares its productId with it to learn
     * whether an event is its own.
     */
    final String sku;
    final BillingManager manager;

    BillingSetupListener(BillingManager manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect is reported to listeners as onBillingReady, and no reconnect is attempted
        // here.
        BillingManager.listeners.forEach((c) -> c.onBillingReady());
        BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}));
    }

    // We always query for purchases when setup finished fine.
    @Override
    public void onBillingSetupFinished(BillingResult setupBillingResult) {
        // Only an OK code counts as success; any other code takes the error branch.
        if (setupBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingManager.listeners.forEach((c) -> {
                c.onConnectionChanged(c.productId.equals(sku));
            });
            // The two detail queries and the purchase query are issued one after another without
            // waiting; the purchase result arrives later in the callback below.
            manager.queryInappSkuDetails(sku);
            manager.querySubsSkuDetails(sku);
            manager.queryInappPurchasesAsync(sku, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    // The query's BillingResult is not checked, so the list is handed on even when
                    // the query failed.
                    manager.handlePurchases(sku, StringDecryptor.decrypt((byte) -2, new byte[]{}, new byte[]{}), list);
                }
            });
        } else {
            // Handle the error.
            BillingManager.logDebug(StringDecryptor.decrypt((byte) -30, new byte[]{}, new byte[]{}) + setupBillingResult.getResponseCode());
            BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}) + setupBillingResult.getDebugMessage());
            BillingManager.listeners.forEach((c) -> {
                // The last argument is null, so listeners get no product id with a setup failure.
                c.onBillingError(BillingEvent.SETUP_FAILED, setupBillingResult, c.productId.equals(sku), null);
            });
        }
    }
}
