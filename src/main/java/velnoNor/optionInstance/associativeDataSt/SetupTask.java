/*
 * Runnable that prepares billing. It turns on debug and auto-acknowledge in BillingManager and
 * loads three stored lists into BillingController. It builds the user key from the activity, then
 * registers a purchase listener and starts billing, storing the resulting helper that the other
 * tasks check first. Any exception is posted as a notice with code -1.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.billing.BillingManager;

class SetupTask implements Runnable {
    @Override
    public void run() {
        AppLogger.info(BillingController.TAG,StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
        try {
            BillingManager.setDebugEnabled(true);
            BillingManager.setAutoAcknowledge(true);

            BillingController.restoredPurchases = BillingManager.loadList(StringDecryptor.decryptWithSeed((byte)0x26,new byte[]{},new byte[]{}));
            BillingController.pendingSkus = BillingManager.loadList(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
            BillingController.pendingPurchases = BillingManager.loadList(StringDecryptor.decryptWithSeed((byte)0x26,new byte[]{},new byte[]{}));

            // restoredPurchases becomes the subscription list and pendingSkus the in-app list;
            // SkuQueryTask chooses its query path by these same two lists.
            BillingManager.setSubsSkuList(BillingController.restoredPurchases);
            BillingManager.setInappSkuList(BillingController.pendingSkus);

            BillingController.purchaseToken = BillingController.buildUserKey(BillingController.activity);

            // If any earlier step throws, this assignment is skipped and billingHelper keeps
            // whatever value it had.
            BillingController.billingHelper = BillingManager.getInstance()
                    .addListener(BillingController.activity, new BillingPurchaseListener(BillingController.activity))
                    .initBilling(BillingController.activity);
        } catch (Exception e) {
            BillingController.postNotice(-1, e.getMessage());
        }
    }
}
