/*
 * Receives product details for a completed purchase and reports its price. When at least one
 * SkuDetails arrives, the first one's price is converted from micros and logged with its currency
 * code. It is then sent through escaHandlerRegister as two key and value pairs, the price and the
 * order id, and once more as a detailed event with the product id, purchase JSON, signature and
 * currency code. A null or empty list reports nothing, and the BillingResult is not checked.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

class SkuDetailsListener implements SkuDetailsResponseListener {
    final String skuId;
    final String json;
    final String signature;
    final Purchase purchase;
    final BillingPurchaseListener owner;

    SkuDetailsListener(BillingPurchaseListener owner, Purchase purchase, String skuId, String json, String signature) {
        this.owner = owner;
        this.purchase = purchase;
        this.skuId = skuId;
        this.json = json;
        this.signature = signature;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetails) {
        if (skuDetails != null && skuDetails.size() > 0) {
            SkuDetails details = skuDetails.get(0);
            // Prices arrive in micros, millionths of a currency unit, so 1990000 becomes 1.99.
            double price = details.getPriceAmountMicros() * 1.0D / 1000000.0D;
            AppLogger.warn(BillingController.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 85) + price + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 85, new byte[]{}) + details.getPriceCurrencyCode());
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 85), "" + price);
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 85, new byte[]{}), purchase.getOrderId());
            escaHandlerRegister.reportDetailedEvent(skuId, json, signature, price, details.getPriceCurrencyCode());
        }
    }
}
