package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.billing.BillingManager;

class AddSkuTask implements Runnable {

    final String sku;

    AddSkuTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (BillingCoordinator.billingHelper == null || !BillingCoordinator.initialized) {
            BillingCoordinator.postFailure(-1, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        AppLogger.info(BillingCoordinator.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + sku);

        if (!BillingCoordinator.pendingPurchases.contains(sku)) {
            BillingCoordinator.pendingPurchases.add(sku);
            BillingManager.saveList(StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}), BillingCoordinator.pendingPurchases);
        }

        if (!BillingCoordinator.pendingSkus.contains(sku)) {
            BillingCoordinator.pendingSkus.add(sku);
            BillingManager.saveList(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37), BillingCoordinator.pendingSkus);
        }
    }

}
