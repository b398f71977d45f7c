/*
 * Receives the outcome of a billing query and passes it back to BillingController through that
 * class's static fields. Each callback sets or leaves querySucceeded and then counts down
 * restoreLatch, so a thread waiting on the latch wakes once a result, an error or an event
 * arrives. An error also stores its BillingResult in lastBillingResult. A detail list is logged,
 * formatted one entry per line, and each entry is handed to BillingController.postSkuDetails in
 * list order.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Locale;

import velnoNor.optionInstance.billing.BillingEvent;
import velnoNor.optionInstance.billing.BillingListener;
import velnoNor.optionInstance.util.AppLogger;

class SubsRestoreListener extends BillingListener
{
    /**
     * Both the failure flag and the BillingResult are written before the latch is released, so a
     * waiter that wakes sees querySucceeded false and can read lastBillingResult.
     */
    @Override
    public void onBillingError(@NonNull final BillingEvent event, final BillingResult billingResult, final boolean matchesActiveProduct, final String message)
    {
        BillingController.querySucceeded = false;
        AppLogger.info(BillingController.TAG, StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'%', new byte[]{}) + message);
        BillingController.lastBillingResult = billingResult;
        BillingController.restoreLatch.countDown();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onSkuDetails(@NonNull final String skuType, @NonNull final List<SkuDetails> skuDetailsList,
                             final boolean matchesActiveProduct)
    {
        // With no list, nothing is posted and querySucceeded keeps its previous value, but the
        // latch is still released so a waiter is not left blocked.
        if (null == skuDetailsList)
        {
            BillingController.logWithTimestamp(StringDecoder.decryptWithSeed((byte)'%', new byte[]{},
                    new byte[]{}));
            BillingController.restoreLatch.countDown();
            return;
        }

        final StringBuffer stringBuffer = new StringBuffer();
        BillingController.logWithTimestamp(StringDecoder.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte)'%') + skuDetailsList.size());
        BillingController.logWithTimestamp(StringDecoder.decryptWithSeed((byte)'%',
                new byte[]{}, new byte[]{}) + skuDetailsList.toString());

        stringBuffer.append(StringDecoder.decryptWithSeed((byte)'%', new byte[]{},
                new byte[]{}) + skuType + StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'%',
                new byte[]{}));

        // Each entry is formatted from its sku and price. A newline goes between entries but not
        // after the last, so three entries give three lines joined by two newlines.
        for (int i = 0; i < skuDetailsList.size(); i++)
        {
            final SkuDetails skuDetails = skuDetailsList.get(i);
            stringBuffer.append(String.format(Locale.getDefault(),
                    StringDecoder.decryptWithTrailingSeed(new byte[]{},
                            new byte[]{}, (byte)'%'), skuDetails.getSku(), skuDetails.getPrice()));

            if (i != skuDetailsList.size() - 1) { stringBuffer.append("\n"); }

            // Entries are posted one by one in list order, during formatting.
            BillingController.postSkuDetails(skuDetails);
        }

        BillingController.logWithTimestamp(StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'%',
                new byte[]{}) + stringBuffer.toString());
        // Success is recorded only after every entry has been posted. The latch is released last.
        BillingController.querySucceeded = true;
        BillingController.restoreLatch.countDown();
    }

    @Override
    public void onBillingEvent(@NonNull final BillingEvent event, final boolean matchesActiveProduct)
    {
        // Any event reaching this callback counts as a failed query, whatever its name.
        BillingController.logWithTimestamp(StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'%', new byte[]{}) + event.name());
        BillingController.querySucceeded = false;
        BillingController.restoreLatch.countDown();
    }
}
