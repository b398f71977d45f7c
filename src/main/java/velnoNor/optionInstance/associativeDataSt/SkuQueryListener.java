/*
 * Receives billing query callbacks during a restore, and each callback releases one count of
 * BillingController.restoreLatch, so whatever awaits the latch sees one query finished.
 * onSkuDetails posts every returned SkuDetails and sets consumeRunning true. onBillingError and
 * onBillingEvent set it false, and the error path also stores the BillingResult. All of this state
 * is static on BillingController and shared with RestoreTask, which creates the latch before
 * starting the queries.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Locale;

import velnoNor.optionInstance.billing.BillingListener;
import velnoNor.optionInstance.billing.BillingEvent;
import velnoNor.optionInstance.util.AppLogger;

class SkuQueryListener extends BillingListener {
    @Override
    public void onBillingError(@NonNull BillingEvent event, BillingResult billingResult, boolean matchesActiveProduct, String message) {
        BillingController.consumeRunning = false;
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}) + message);
        // The result is stored on BillingController so it outlives this callback.
        BillingController.lastBillingResult = billingResult;
        BillingController.restoreLatch.countDown();
    }


    @Override
    public void onSkuDetails(@NonNull String itemType, @NonNull List<SkuDetails> skuDetailsList, boolean matchesActiveProduct) {
        // A null list counts down without touching consumeRunning, so the flag keeps whatever
        // value it had before.
        if (skuDetailsList == null) {
            BillingController.logWithTimestamp(StringDecryptor.decryptWithSeed((byte) 37, new byte[]{}, new byte[]{}));
            BillingController.restoreLatch.countDown();
            return;
        }
        // Builds one summary: a header naming itemType, then one formatted line per SKU with its
        // id and price.
        StringBuffer detailsLog = new StringBuffer();
        BillingController.logWithTimestamp(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 37) + skuDetailsList.size());
        BillingController.logWithTimestamp(StringDecryptor.decryptWithSeed((byte) 37, new byte[]{}, new byte[]{}) + skuDetailsList.toString());
        detailsLog.append(StringDecryptor.decryptWithSeed((byte) 37, new byte[]{}, new byte[]{}) + itemType + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}));
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails skuDetails = skuDetailsList.get(i);
            detailsLog.append(String.format(Locale.getDefault(),StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 37), skuDetails.getSku(), skuDetails.getPrice()));
            // Lines are joined by newlines with none after the last; with three details, newlines
            // follow items 0 and 1 only.
            if (i != skuDetailsList.size() -1) {
                detailsLog.append("\n");
            }
            BillingController.postSkuDetails(skuDetails);
        }

        BillingController.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}) + detailsLog.toString());

        // The flag is set only after every detail has been posted, just before the count is
        // released.
        BillingController.consumeRunning = true;
        BillingController.restoreLatch.countDown();
    }


    @Override
    public void onBillingEvent(@NonNull BillingEvent event, boolean matchesActiveProduct) {
        BillingController.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}) + event.name());
        BillingController.consumeRunning = false;
        BillingController.restoreLatch.countDown();
    }

}
