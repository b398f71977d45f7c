package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import java.util.ArrayList;

class BillingRefreshTask implements Runnable {
    @Override
    public void run() {
        if (PurchaseManager.billingHelper == null || !PurchaseManager.initialized) {
            PurchaseManager.postRefreshResult(-1, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
            return;
        }

        if (PurchaseManager.billingHelper != null) {
            if (PurchaseManager.productIds == null) {
                PurchaseManager.productIds = new ArrayList<>();
            }
            PurchaseManager.productIds.clear();

            PurchaseManager.restoreDone = false;
            PurchaseManager.historyDone = false;
            PurchaseManager.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
            PurchaseManager.queryProducts(PurchaseManager.activity);
            PurchaseManager.logWithTimestamp(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x26,new byte[]{}));
            PurchaseManager.checkPurchases(PurchaseManager.activity);
        }
    }
}
