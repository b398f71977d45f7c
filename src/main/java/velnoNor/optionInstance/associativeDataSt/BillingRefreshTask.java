/*
 * Runnable that restarts a billing refresh using static state on BillingController. When the
 * helper is missing or setup has not finished, it reports -1 through postRefreshResult and stops.
 * Otherwise it empties the product id list and clears the restore and history flags. It then
 * queries products and checks purchases for the stored activity, logging before each call.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import java.util.ArrayList;

class BillingRefreshTask implements Runnable {
    @Override
    public void run() {
        if (BillingController.billingHelper == null || !BillingController.initialized) {
            BillingController.postRefreshResult(-1, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
            return;
        }

        if (BillingController.billingHelper != null) {
            if (BillingController.productIds == null) {
                // The list is created on first use, then cleared, so each refresh starts from an
                // empty id list.
                BillingController.productIds = new ArrayList<>();
            }
            BillingController.productIds.clear();

            BillingController.restoreDone = false;
            BillingController.historyDone = false;
            BillingController.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
            BillingController.queryProducts(BillingController.activity);
            BillingController.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
            BillingController.checkPurchases(BillingController.activity);
        }
    }
}
