/*
 * Records a product id in one of two saved lists held by BillingController, but only once billing
 * is ready. Ids ending with a set suffix are trimmed and added to restoredPurchases, and all other
 * ids go to pendingSkus. An id already in its list is skipped, and each new entry causes the whole
 * list to be saved through BillingManager.saveList. If the helper is null or billing is not
 * initialized, a failure with code -1 is posted instead.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.billing.BillingManager;

class ListAddTask implements Runnable {
    final String sku;

    ListAddTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (BillingController.billingHelper != null && BillingController.initialized) {
            AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 38, new byte[]{}) + sku);
            if (sku.endsWith(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 38))) {
                // store the value without its suffix
                String subsSku = sku.substring(0, sku.length() - StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 38).length());
                if (!BillingController.restoredPurchases.contains(subsSku)) {
                    BillingController.restoredPurchases.add(subsSku);
                    BillingManager.saveList(StringDecryptor.decryptWithSeed((byte) 38, new byte[]{}, new byte[]{}), BillingController.restoredPurchases);
                }
            } else if (!BillingController.pendingSkus.contains(sku)) {
                BillingController.pendingSkus.add(sku);
                BillingManager.saveList(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 38, new byte[]{}), BillingController.pendingSkus);
            }
        } else {
            BillingController.postFailure(-1, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 38));
        }
    }
}
