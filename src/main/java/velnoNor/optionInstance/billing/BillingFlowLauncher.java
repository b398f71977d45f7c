/*
 * Opens the Play purchase screen once sku details arrive, using the Activity captured at
 * construction and the shared BillingManager.billingClient.
 */
package velnoNor.optionInstance.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class BillingFlowLauncher implements SkuDetailsResponseListener {
    final Activity activity;
    final BillingManager billing;

    BillingFlowLauncher(BillingManager billingManager, Activity activity) {
        this.billing = billingManager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Only the first SkuDetails is used. The response code is not read, so a null or empty
        // list launches nothing and reports nothing.
        if (list != null && !list.isEmpty()) {
            BillingManager.billingClient.launchBillingFlow(this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
        }
    }
}
