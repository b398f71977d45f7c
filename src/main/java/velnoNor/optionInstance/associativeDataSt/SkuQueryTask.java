package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.billing.TokenCallback;

class SkuQueryTask implements Runnable {
    final String sku;
    SkuQueryTask(String sku){
        this.sku = sku;
    }
    @Override
    public void run() {
        if (PurchaseManager.activity == null) {
            AppLogger.info(PurchaseManager.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x25));
            return;
        }
        if (PurchaseManager.billingHelper == null || !PurchaseManager.initialized) {
            PurchaseManager.postResult(-1, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x25,new byte[]{}));
            return;
        }

        // Another query is still running
        if (PurchaseManager.queryInFlight) {
            PurchaseManager.postResult(-2, StringDecryptor.decryptWithSeed((byte)0x25,new byte[]{},new byte[]{}));
            return;
        }


        if (PurchaseManager.billingHelper != null) {
            try {
                if (PurchaseManager.pendingSkus.contains(sku)) {
                    PurchaseManager.billingHelper.purchaseSku(PurchaseManager.activity, sku);
                } else if (PurchaseManager.restoredPurchases.contains(sku)) {
                    PurchaseManager.billingHelper.fetchInBackground(PurchaseManager.purchaseToken, new TokenCallback() {
                        @Override
                        public void onSuccess(String pendingSku) {
                            PurchaseManager.pendingSku = pendingSku;

                            AppLogger.warn(PurchaseManager.TAG,StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x9E) + PurchaseManager.pendingSku);
                            // Falls back to a plain query when the purchase lookup cannot be started
                            if (!PurchaseManager.billingHelper.queryInappPurchasesListener(PurchaseManager.activity, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(
                                        @NonNull BillingResult billingResult,
                                        @NonNull List<Purchase> purchases) {
                                    PurchaseManager.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null == purchases || purchases.size()<=0) {
                                                PurchaseManager.billingHelper.checkFeatureAndQuery(PurchaseManager.activity, sku);
                                            } else {
                                                PurchaseManager.billingHelper.queryDetailsForPurchase(PurchaseManager.activity, purchases.get(0), sku);
                                            }
                                        }
                                    });
                                }
                            })){
                                PurchaseManager.billingHelper.checkFeatureAndQuery(PurchaseManager.activity, sku);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            AppLogger.info(PurchaseManager.TAG,StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x9E) + error);
                            PurchaseManager.postResult(-2, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x9E,new byte[]{}));
                        }
                    });


                }
            } catch (Exception e) {
                PurchaseManager.postResult(-1, e.getMessage());
                AppLogger.warn(PurchaseManager.TAG, e.getMessage());
            }
        }
    }
}
