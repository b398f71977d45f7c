/*
 * Handles the result of a purchase query made for an activity. Every purchase first goes to the
 * manager's handlePurchases under the activity's name. Then each purchase whose first product
 * appears in productIds is consumed, and its position there picks the matching overrideIds entry
 * to pass along.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
    final BillingManager manager;
    final Activity activity;
    final List productIds;
    final List overrideIds;

    PurchasesQueryListener(BillingManager manager, Activity activity, List productIds, List overrideIds) {
        this.manager = manager;
        this.activity = activity;
        this.productIds = productIds;
        this.overrideIds = overrideIds;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        manager.handlePurchases(manager.getActivityName(activity),
                StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}), list);
        // The billing result code is not checked; any returned list is processed.
        if (list != null) {
            for (Purchase purchase : list) {
                if (purchase.getProducts().size() > 0) {
                    int i = productIds.indexOf(purchase.getProducts().get(0));
                    // For example, with productIds [x, y] and overrideIds [o], a purchase of y
                    // gives index 1, which is not below size 1, so null is passed.
                    if (i != -1) {
                        // found
                        if (overrideIds != null && i < overrideIds.size())
                            manager.consume(activity, purchase, (String) overrideIds.get(i));
                        else
                            manager.consume(activity, purchase, null);
                    }
                } else {
                    // A purchase with no products is consumed with a null override whatever
                    // productIds holds.
                    manager.consume(activity, purchase, null);
                }
            }
        }
    }
}
