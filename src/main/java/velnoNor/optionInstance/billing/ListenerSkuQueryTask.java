/*
 * Runs a SKU detail query for one listener rather than for all of them. It picks the
 * BillingManager SKU list that matches skuType and hands the asynchronous reply to a
 * SkuDetailsCallback built from this task.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class ListenerSkuQueryTask implements Runnable {
    final BillingManager manager;
    final BillingListener listener;
    final String skuType;

    ListenerSkuQueryTask(BillingManager manager, BillingListener listener, String skuType) {
        this.manager = manager;
        this.listener = listener;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if (null == BillingManager.billingClient) {
            // With no billing client, only this listener is told, with its flag forced to true,
            // and no query runs.
            this.listener.onBillingEvent(BillingEvent.SKU_DETAILS, true);
            return;
        }
        List<String> skuList = new ArrayList<>();
        if (this.skuType.equals(StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}))) {
            skuList.addAll(BillingManager.inappSkus);
        } else if (this.skuType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -30))) {
            skuList.addAll(BillingManager.subsSkus);
        }
        // If skuType matched neither compared string, or the chosen list is empty, the task ends
        // without querying or notifying anyone.
        if (!skuList.isEmpty()) {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(this.skuType);
            BillingManager.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsCallback(this));
        }
    }
}
