/*
 * Records a SKU as pending when run. If billing is not ready, it reports a failure with code -1
 * and stops. Otherwise it logs the SKU and adds it to BillingController's pendingPurchases and
 * pendingSkus lists, saving each list through BillingManager only when the SKU was newly added to
 * it.
 */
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
        // A null billingHelper or an initialized flag of false both lead to the failure path, so
        // nothing is stored before billing setup.
        if (BillingController.billingHelper == null || !BillingController.initialized) {
            BillingController.postFailure(-1, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        AppLogger.info(BillingController.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + sku);

        // The contains check keeps each list free of duplicates and skips the save when nothing
        // changed.
        if (!BillingController.pendingPurchases.contains(sku)) {
            BillingController.pendingPurchases.add(sku);
            BillingManager.saveList(StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}), BillingController.pendingPurchases);
        }

        if (!BillingController.pendingSkus.contains(sku)) {
            BillingController.pendingSkus.add(sku);
            BillingManager.saveList(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37), BillingController.pendingSkus);
        }
    }

}
