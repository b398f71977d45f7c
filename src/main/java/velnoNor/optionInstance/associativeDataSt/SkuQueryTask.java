/*
 * Starts a query for one product id on behalf of BillingController. It first checks that an
 * activity exists, that billing is set up and that no other query is in flight. It then picks a
 * path by which stored list holds the id: pendingSkus leads to an in-app detail query,
 * restoredPurchases leads to a background fetch with the user key, and any other id is posted back
 * as -1. On a successful fetch it looks up in-app purchases and, on the UI thread, either shows
 * subscription products against the first purchase or falls back to a feature check and plain
 * query.
 */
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
        // Without an activity only a log line is written and no result is posted.
        if (BillingController.activity == null) {
            AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x25));
            return;
        }
        // Setup must have produced a helper and set the initialized flag; otherwise the caller
        // receives -1.
        if (BillingController.billingHelper == null || !BillingController.initialized) {
            BillingController.postResult(-1, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x25,new byte[]{}));
            return;
        }

        // Another query is still running
        if (BillingController.queryInFlight) {
            // Code -2 marks a busy rejection, distinct from the -1 used for missing setup and
            // unknown ids.
            BillingController.postResult(-2, StringDecryptor.decryptWithSeed((byte)0x25,new byte[]{},new byte[]{}));
            return;
        }

        if (BillingController.billingHelper != null) {
            try {
                // pendingSkus is checked first, so an id present in both lists always takes the
                // in-app path.
                if (BillingController.pendingSkus.contains(sku)) {
                    // The flag is set only on the two query paths, never on the -1 branch, and
                    // nothing in this class clears it.
                    BillingController.queryInFlight = true;
                    BillingController.billingHelper.querySkuDetailsInapp(BillingController.activity, sku);
                } else if (BillingController.restoredPurchases.contains(sku)) {
                    BillingController.queryInFlight = true;
                    // The user key built by SetupTask is passed here; the outcome arrives through
                    // the TokenCallback below.
                    BillingController.billingHelper.fetchInBackground(BillingController.purchaseToken, new TokenCallback() {
                        @Override
                        public void onSuccess(String pendingSku) {
                            // The fetched value is stored on BillingController before the purchase
                            // lookup starts.
                            BillingController.pendingSku = pendingSku;

                            AppLogger.warn(BillingController.TAG,StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x9E) + BillingController.pendingSku);
                            // Falls back to a plain query when the purchase lookup cannot be started
                            if (!BillingController.billingHelper.queryInappPurchasesListener(BillingController.activity, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(
                                        @NonNull BillingResult billingResult,
                                        @NonNull List<Purchase> purchases) {
                                    // The response is moved to the UI thread before the billing
                                    // calls that take the activity.
                                    BillingController.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A null or empty list leads to a feature check and
                                            // plain query for the id; otherwise only the first
                                            // purchase is used to show subscription products.
                                            if (null == purchases || purchases.size()<=0) {
                                                BillingController.billingHelper.checkFeatureAndQuery(BillingController.activity, sku);
                                            } else {
                                                BillingController.billingHelper.displaySubsSkus(BillingController.activity, purchases.get(0), sku);
                                            }
                                        }
                                    });
                                }
                            })){
                                BillingController.billingHelper.checkFeatureAndQuery(BillingController.activity, sku);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            AppLogger.info(BillingController.TAG,StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x9E) + error);
                            // A failed fetch reports -2, the same code as a busy rejection.
                            BillingController.postResult(-2, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x9E,new byte[]{}));
                        }
                    });


                } else {
                    // An id found in neither list is posted back unchanged as the message, with
                    // code -1.
                    BillingController.postResult(-1, sku);
                }
            } catch (Exception e) {
                // Exceptions thrown while starting a query are posted as -1; if the throw came
                // after the flag was set, queryInFlight stays true.
                BillingController.postResult(-1, e.getMessage());
                AppLogger.warn(BillingController.TAG, e.getMessage());
            }
        }
    }
}
