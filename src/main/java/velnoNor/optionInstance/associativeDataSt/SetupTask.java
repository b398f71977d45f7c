package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.billing.BillingManager;

class SetupTask implements Runnable {
    @Override
    public void run() {
        AppLogger.info(PurchaseManager.TAG,StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
        try {
            BillingManager.setDebugEnabled(true);
            BillingManager.setAutoAcknowledge(true);

            PurchaseManager.restoredPurchases = BillingManager.loadList(StringDecryptor.decryptWithSeed((byte)0x26,new byte[]{},new byte[]{}));
            PurchaseManager.pendingSkus = BillingManager.loadList(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
            PurchaseManager.pendingPurchases = BillingManager.loadList(StringDecryptor.decryptWithSeed((byte)0x26,new byte[]{},new byte[]{}));

            BillingManager.setRestoredSkuList(PurchaseManager.restoredPurchases);
            BillingManager.setInappSkuList(PurchaseManager.pendingSkus);

            PurchaseManager.purchaseToken = PurchaseManager.buildUserKey(PurchaseManager.activity);

            PurchaseManager.billingHelper = BillingManager.getInstance()
                    .addListener(PurchaseManager.activity, new BillingPurchaseListener(PurchaseManager.activity))
                    .initBilling(PurchaseManager.activity);
        } catch (Exception e) {
            PurchaseManager.postNotice(-1, e.getMessage());
        }
    }
}
