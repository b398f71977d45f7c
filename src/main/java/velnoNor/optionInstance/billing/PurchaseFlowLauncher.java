/*
 * Starts a purchase flow once details for a requested product arrive, comparing them with an
 * existing purchase. If the first returned detail names the purchase's first sku, a plain flow is
 * launched. Otherwise the flow is built as a subscription replacement that carries the old
 * purchase token. A null or empty details list launches nothing, and the result code is never
 * read.
 */
package velnoNor.optionInstance.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class PurchaseFlowLauncher implements SkuDetailsResponseListener {
    final Activity activity;
    final Purchase purchase;
    final BillingManager manager;

    PurchaseFlowLauncher(BillingManager manager, Purchase purchase, Activity activity) {
        this.manager = manager;
        this.purchase = purchase;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // Only the first detail and the first sku are compared; for example, a purchase with
            // skus [a] and details [b] goes to the replacement branch, as does a purchase with no
            // skus.
            if (purchase.getSkus().size() > 0 && skuDetailsList.get(0).getSku().equals(purchase.getSkus().get(0))) {
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                // Uses the static billingClient shared through BillingManager; the returned
                // BillingResult is ignored.
                BillingManager.billingClient.launchBillingFlow(activity, purchaseParams);
            } else {
                // Replace the existing subscription with the newly selected one
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldSkuPurchaseToken(purchase.getPurchaseToken())
                                        .setReplaceSkusProrationMode(1)
                                        .build())
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                // The replaced purchase is identified only by its token, taken from the purchase
                // given to the constructor.
                BillingManager.billingClient.launchBillingFlow(activity, purchaseParams);
            }
        }
    }
}
