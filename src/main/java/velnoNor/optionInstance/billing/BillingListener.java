/*
 * A base callback class in which every method does nothing or returns a fixed answer, so a
 * subscriber overrides only the hooks it needs. Where a hook takes matchesActiveProduct, the
 * caller computes it by comparing the subscriber's productId with the product the event concerns.
 */
package velnoNor.optionInstance.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class BillingListener {
    /**
     * By default every purchase is acknowledged, and shouldConsume below returns false, so nothing
     * is consumed unless a subclass opts in.
     */
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean matchesActiveProduct) { return true; }
    public boolean shouldConsume(@NonNull String productId, @NonNull Purchase purchase, boolean matchesActiveProduct) { return false; }
    public void onPurchase(Purchase purchase) {  }
    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> purchaseHistoryRecords) {  }
    public void onPurchaseConsumed(Purchase purchase, @NonNull String purchaseToken, boolean matchesActiveProduct) {  }
    public void onPurchaseUpdated(Purchase purchase, boolean matchesActiveProduct) {  }
    public void onConnectionChanged(boolean connected) {  }
    public void onBillingError(@NonNull BillingEvent event, BillingResult execResult, boolean matchesActiveProduct, String itemReference) { }
    public void onBillingEvent(@NonNull BillingEvent event, boolean matchesActiveProduct){  }
    public void onSkuDetails(@NonNull String skuType, @NonNull List<SkuDetails> skuList, boolean matchesActiveProduct) { }
    public void onBillingReady() {  }
    /**
     * The callbacks in this package call equals on this field, so it must be non-null before any
     * event reaches the listener.
     */
    public String productId = null;
}
