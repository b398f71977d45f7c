package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Locale;

import velnoNor.optionInstance.billing.BaseQueryListener;
import velnoNor.optionInstance.billing.BillingEvent;
import velnoNor.optionInstance.util.AppLogger;

class SkuQueryListener extends BaseQueryListener {
    @Override
    public void onBillingResult(@NonNull BillingEvent event, BillingResult billingResult, boolean cached, String message) {
        PurchaseRestorer.consumeRunning = false;
        AppLogger.info(PurchaseRestorer.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}) + message);
        PurchaseRestorer.lastBillingResult = billingResult;
        PurchaseRestorer.initLatch.countDown();
    }


    @Override
    public void onSkuDetails(@NonNull String itemType, @NonNull List<SkuDetails> skuDetailsList, boolean cached) {
        if (skuDetailsList == null) {
            PurchaseRestorer.logWithTimestamp(StringDecryptor.decryptWithSeed((byte) 37, new byte[]{}, new byte[]{}));
            PurchaseRestorer.initLatch.countDown();
            return;
        }
        StringBuffer toastMsg = new StringBuffer();
        PurchaseRestorer.logWithTimestamp(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 37) + skuDetailsList.size());
        PurchaseRestorer.logWithTimestamp(StringDecryptor.decryptWithSeed((byte) 37, new byte[]{}, new byte[]{}) + skuDetailsList.toString());
        toastMsg.append(StringDecryptor.decryptWithSeed((byte) 37, new byte[]{}, new byte[]{}) + itemType + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}));
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails skuDetails = skuDetailsList.get(i);
            toastMsg.append(String.format(Locale.getDefault(),StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 37), skuDetails.getSku(), skuDetails.getPrice()));
            if (i != skuDetailsList.size() -1) {
                toastMsg.append("\n");
            }
            PurchaseRestorer.postSkuDetails(skuDetails);
        }

        PurchaseRestorer.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}) + toastMsg.toString());

        PurchaseRestorer.consumeRunning = true;
        PurchaseRestorer.initLatch.countDown();
    }


    @Override
    public void onItemStateChanged(@NonNull BillingEvent event, boolean cached) {
        PurchaseRestorer.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}) + event.name());
        PurchaseRestorer.consumeRunning = false;
        PurchaseRestorer.initLatch.countDown();
    }

}
