/*
 * Receives the result of consuming one purchase and passes it to every listener in
 * BillingManager.listeners. The response carries only a result and a token, so the product id and
 * purchase are stored at construction to travel with it.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

class ConsumeListener implements ConsumeResponseListener {
    final BillingManager manager;
    private String productId;
    private Purchase purchase;

    public ConsumeListener(BillingManager manager, String productId, Purchase purchase) {
        this.manager = manager;
        this.productId = productId;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingListener listener : BillingManager.listeners) {
                // On OK, a listener's flag is true only when its productId equals the one this
                // consume was started for.
                listener.onPurchaseConsumed(purchase, purchaseToken, listener.productId.equals(productId));
            }
        } else {
            for (BillingListener listener : BillingManager.listeners) {
                listener.onBillingError(BillingEvent.CONSUME, result, listener.productId.equals(productId), null);
            }
            // Only with debugging on is the response code and debug message logged, after every
            // listener has already heard the error.
            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -6) + result.getResponseCode() + StringDecryptor.decrypt((byte) -6, new byte[]{}, new byte[]{}) + result.getDebugMessage());
            }
        }
    }
}
