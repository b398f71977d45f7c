/*
 * Delivers the result of a product-details query to every registered listener. On an OK code with
 * a non-null list, it logs the debug message, the count and each sku, then passes the sku and the
 * whole list to each listener. Otherwise every listener gets SKU_DETAILS_FAILED along with the
 * sku. Each listener learns whether the request was its own by comparing its productId with
 * requestKey, not with sku.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import velnoNor.optionInstance.util.AppLogger;

class SkuDetailsListener implements SkuDetailsResponseListener {
    final BillingManager manager;
    /**
     * Label returned to listeners with the details or the error.
     */
    private String sku;
    /**
     * Key compared with each listener's productId to set the listener's own-request flag.
     */
    private String requestKey;

    public SkuDetailsListener(BillingManager manager, String sku, String requestKey) {
        this.manager = manager;
        this.sku = sku;
        this.requestKey = requestKey;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result,
                                     List<SkuDetails> skuDetailsList) {
        // Process the result.

        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // An OK code with an empty list still takes this branch, so listeners can receive an
            // empty list.
            AppLogger.warn(StringDecryptor.decrypt((byte) -105, new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -105) + result.getDebugMessage());

            AppLogger.warn(StringDecryptor.decrypt((byte) -105, new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt((byte) -105, new byte[]{}, new byte[]{}) + skuDetailsList.size());
            for (SkuDetails sd : skuDetailsList) {
                AppLogger.warn(StringDecryptor.decrypt((byte) -105, new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, (byte) -105, new byte[]{}) + sd.getSku());
            }

            for (BillingListener c : BillingManager.listeners) {
                // Every listener gets the same list; only the boolean flag differs between them.
                c.onSkuDetails(sku, skuDetailsList, c.productId.equals(requestKey));
            }

        } else {
            for (BillingListener c : BillingManager.listeners) {
                c.onBillingError(BillingEvent.SKU_DETAILS_FAILED, result, c.productId.equals(requestKey), sku);
            }
            // The failure is logged only when debugEnabled, and only after all listeners have been
            // notified.
            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -105) + result.getResponseCode()
                        + StringDecryptor.decrypt((byte) -105, new byte[]{}, new byte[]{}) + result.getDebugMessage());
            }

        }
    }
}
