/*
 * Passes a purchase-history reply to every registered listener. The reply counts as success only
 * when the code is OK and the list is non-null, so an empty list still counts as success.
 */
package velnoNor.optionInstance.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener {

    private String productId;
    final BillingManager manager;
    public PurchaseHistoryListener(BillingManager manager, String productId) {
        this.manager = manager;
        this.productId = productId;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult execResult, List<PurchaseHistoryRecord> list) {
        if (execResult.getResponseCode() == BillingClient.BillingResponseCode.OK && null != list) {
            for (BillingListener listener : BillingManager.listeners) {
                listener.onPurchaseHistory(list);
            }
        } else {
            for (BillingListener listener : BillingManager.listeners) {
                // On failure, a listener's flag is true only when its productId equals the one the
                // query was made for, and no item reference is given.
                listener.onBillingError(BillingEvent.PURCHASE_HISTORY, execResult, listener.productId.equals(this.productId), null);
            }
        }
    }
}
