/*
 * Passes the result of a purchases query to BillingManager.handlePurchases, labelled with the name
 * of the Activity captured at construction.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchasesQueryCallback implements PurchasesResponseListener {
    final Activity activity;
    final BillingManager billing;

    PurchasesQueryCallback(BillingManager billingManager, Activity activity) {
        this.billing = billingManager;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        BillingManager billingManager = this.billing;
        // The billing result is ignored. Only the activity name, a second string from
        // StringDecryptor and the purchase list reach handlePurchases, so it never sees the
        // response code.
        billingManager.handlePurchases(billingManager.getActivityName(this.activity), StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) -30, new byte[0]), list);
    }
}
