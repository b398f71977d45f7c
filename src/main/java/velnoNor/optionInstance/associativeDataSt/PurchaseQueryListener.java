/*
 * Receives the Play Billing purchase query callback and does not handle the purchases on the
 * callback thread. It posts a PurchaseVerifyTask holding this listener and the purchase list to
 * the activity's UI thread through runOnUiThread. The BillingResult is not passed on; only the
 * list and this listener reach the task.
 */
package velnoNor.optionInstance.associativeDataSt;

import androidx.annotation.NonNull;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchaseQueryListener implements PurchasesResponseListener {

    final creaPrSplitter activity;

    PurchaseQueryListener(creaPrSplitter activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        activity.runOnUiThread(new PurchaseVerifyTask(this, purchases));
    }

}
