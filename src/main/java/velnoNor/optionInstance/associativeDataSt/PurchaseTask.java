/*
 * Runnable that forwards one purchase to BillingController.coBr after logging its first product id
 * and original JSON at debug level. It passes the original JSON, signature, first product id,
 * order id and developer payload.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import com.android.billingclient.api.Purchase;

import velnoNor.optionInstance.util.AppLogger;

class PurchaseTask implements Runnable {
    final Purchase purchase;
    PurchaseTask(Purchase purchase){
        this.purchase = purchase;
    }
    @Override
    public void run() {
        // A purchase with no product ids is skipped entirely, because the first id is read with
        // get(0) below.
        if (purchase.getProducts().size() > 0) {
            AppLogger.debug(BillingController.TAG,StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}) + purchase.getProducts().get(0));
            String str = purchase.getOriginalJson();

            AppLogger.debug(BillingController.TAG,StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x26) + str);

            BillingController.coBr(
                    str,
                    purchase.getSignature(),    
                    purchase.getProducts().get(0),
                    purchase.getOrderId(),
                    purchase.getDeveloperPayload()
            );
        }
    }
}
