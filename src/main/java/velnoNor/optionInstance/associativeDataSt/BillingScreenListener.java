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

class BillingScreenListener extends BillingListener
{
    @Override
    public void onConsumeFinished(@NonNull final BillingEvent event, final BillingResult resultCode, final boolean success, final String message)
    {
        BillingState.lastQuerySucceeded = false;
        AppLogger.info(BillingState.TAG, StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'%', new byte[]{}) + message);
        BillingState.lastBillingResult = resultCode;
        BillingState.initLatch.countDown();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onSkuDetails(@NonNull final String event, @NonNull final List<SkuDetails> skuDetailsList,
                             final boolean success)
    {
        if (null == skuDetailsList)
        {
            BillingState.logWithTimestamp(StringDecoder.decryptWithSeed((byte)'%', new byte[]{},
                    new byte[]{}));
            BillingState.initLatch.countDown();
            return;
        }

        final StringBuffer stringBuffer = new StringBuffer();
        BillingState.logWithTimestamp(StringDecoder.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte)'%') + skuDetailsList.size());
        BillingState.logWithTimestamp(StringDecoder.decryptWithSeed((byte)'%',
                new byte[]{}, new byte[]{}) + skuDetailsList.toString());

        stringBuffer.append(StringDecoder.decryptWithSeed((byte)'%', new byte[]{},
                new byte[]{}) + event + StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'%',
                new byte[]{}));

        for (int i = 0; i < skuDetailsList.size(); i++)
        {
            final SkuDetails skuDetails = skuDetailsList.get(i);
            stringBuffer.append(String.format(Locale.getDefault(),
                    StringDecoder.decryptWithTrailingSeed(new byte[]{},
                            new byte[]{}, (byte)'%'), skuDetails.getSku(), skuDetails.getPrice()));

            if (i != skuDetailsList.size() - 1) { stringBuffer.append("\n"); }

            BillingState.postSkuDetails(skuDetails);
        }

        BillingState.logWithTimestamp(StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'%',
                new byte[]{}) + stringBuffer.toString());
        BillingState.lastQuerySucceeded = true;
        BillingState.initLatch.countDown();
    }

    @Override
    public void onPurchaseFailed(@NonNull final BillingEvent event, final boolean success)
    {
        BillingState.logWithTimestamp(StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'%', new byte[]{}) + event.name());
        BillingState.lastQuerySucceeded = false;
        BillingState.initLatch.countDown();
    }
}
