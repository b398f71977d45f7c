/*
 * Queries details for one SKU of a given type and passes the reply straight to the caller's own
 * response listener, not to the registered BillingListeners.
 */
package velnoNor.optionInstance.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

class SingleSkuQueryTask implements Runnable {
    final BillingManager manager;
    final String sku;
    final String skuType;
    final SkuDetailsResponseListener listener;

    SingleSkuQueryTask(BillingManager manager, String sku, String skuType, SkuDetailsResponseListener listener) {
        this.manager = manager;
        this.sku = sku;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (null == BillingManager.billingClient) {
            // Without a billing client the task returns silently, so the supplied listener is
            // never called in that case.
            return;
        }
        List<String> skuList = new ArrayList<>();
        skuList.add(this.sku);
        // skuList always holds the one sku added above, so this check always passes.
        if (!skuList.isEmpty()) {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(this.skuType);
            BillingManager.billingClient.querySkuDetailsAsync(params.build(), this.listener);
        }
    }
}
