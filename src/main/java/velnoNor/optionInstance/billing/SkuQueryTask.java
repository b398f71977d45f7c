/*
 * Queries details for every BillingManager SKU of one type and routes the reply through a
 * SkuDetailsListener that carries the type and the product id. Unlike the per-listener task, it
 * reports a missing client to every registered listener.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class SkuQueryTask implements Runnable {
    final BillingManager manager;
    final String productId;
    final String skuType;

    SkuQueryTask(BillingManager manager, String productId, String skuType) {
        this.manager = manager;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if (null == BillingManager.billingClient) {
            for (BillingListener listener : BillingManager.listeners) {
                // Each listener's flag is true only when its productId equals this task's.
                listener.onBillingEvent(BillingEvent.SKU_DETAILS, listener.productId.equals(this.productId));
            }
            return;
        }
        List<String> skuList = new ArrayList<>();
        if (this.skuType.equals(StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}))) {
            skuList.addAll(BillingManager.inappSkus);
        } else if (this.skuType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -30))) {
            skuList.addAll(BillingManager.subsSkus);
        }
        // If skuType matched neither compared string, or the chosen list is empty, no query is
        // sent and no listener is notified.
        if (!skuList.isEmpty()) {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(this.skuType);
            BillingManager.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener(this.manager, this.skuType, productId));
        }
    }
}
