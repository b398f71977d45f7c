/*
 * Receives the result of acknowledging one purchase and reports it to every listener in
 * BillingManager.listeners. On success each listener gets onPurchaseUpdated. Otherwise each gets
 * onBillingError tagged ACKNOWLEDGE_PURCHASE, and a debug line is logged when
 * BillingManager.debugEnabled is set.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    private String productId;
    private Purchase purchase;
    final BillingManager manager;

    public AcknowledgeCallback(BillingManager billingManager, String productId, Purchase purchase) {
        this.manager = billingManager;
        this.productId = productId;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Code 0 is BillingResponseCode.OK. The boolean tells each listener whether its own
        // productId matches the acknowledged one.
        if (billingResult.getResponseCode() == 0) {
            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onPurchaseUpdated(this.purchase, billingListener.productId.equals(this.productId));
            }
            return;
        }
        for (BillingListener billingListener : BillingManager.listeners) {
            // The sku type comes from the first product only. A purchase with no products reports
            // an empty type so that an empty list is never indexed.
            if (this.purchase.getProducts().size() > 0) {
                billingListener.onBillingError(BillingEvent.ACKNOWLEDGE_PURCHASE, billingResult, billingListener.productId.equals(this.productId), this.manager.getSkuType(this.purchase.getProducts().get(0)));
            } else {
                billingListener.onBillingError(BillingEvent.ACKNOWLEDGE_PURCHASE, billingResult, billingListener.productId.equals(this.productId), "");
            }
        }
        if (BillingManager.debugEnabled) {
            String prefix = StringDecryptor.decryptWithSeed((byte) 33, new byte[0], new byte[0]);
            BillingManager.logDebug(prefix + billingResult.getResponseCode() + StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 33, new byte[0]) + billingResult.getDebugMessage());
        }
    }
}
