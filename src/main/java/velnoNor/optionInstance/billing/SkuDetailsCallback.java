/*
 * Returns the answer to one sku details query to the listener held by the owning
 * ListenerSkuQueryTask, together with that task's skuType. A non-OK code or a null list becomes a
 * QUERY_SKU_DETAILS error. A usable list is logged through AppLogger and then passed to
 * onSkuDetails. Both paths pass true where AcknowledgeCallback passes its productId match.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import velnoNor.optionInstance.util.AppLogger;

class SkuDetailsCallback implements SkuDetailsResponseListener {
    final ListenerSkuQueryTask owner;

    SkuDetailsCallback(ListenerSkuQueryTask task) {
        this.owner = task;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        // A null list counts as an error even when the code is OK, so onSkuDetails never receives
        // null. An empty list with an OK code still takes the success path.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            this.owner.listener.onBillingError(BillingEvent.QUERY_SKU_DETAILS, billingResult, true, this.owner.skuType);
            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 42, new byte[0]) + billingResult.getResponseCode() + StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 42) + billingResult.getDebugMessage());
            }
            return;
        }
        // The debug message, the list size and each sku id are logged as warnings on every
        // successful reply, whether or not debugEnabled is set.
        String messagePrefix = StringDecryptor.decryptWithSeed((byte) 42, new byte[0], new byte[0]);
        AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 42), messagePrefix + billingResult.getDebugMessage());
        String sizePrefix = StringDecryptor.decryptWithSeed((byte) 42, new byte[0], new byte[0]);
        AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 42), sizePrefix + list.size());
        for (SkuDetails next : list) {
            String skuPrefix = StringDecryptor.decryptWithSeed((byte) 42, new byte[0], new byte[0]);
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 42), skuPrefix + next.getSku());
        }
        this.owner.listener.onSkuDetails(this.owner.skuType, list, true);
    }
}
