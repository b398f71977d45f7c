/*
 * Starts a purchase restore through BillingController's static state. If the billing helper is
 * missing or not initialized, it posts an alert, clears queryInFlight and stops. Otherwise it
 * sizes restoreLatch to the number of queries it will start, starts an in-app query, a
 * subscription query, both or neither, and waits for them on a new thread through ResultAwaitTask.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import java.util.concurrent.CountDownLatch;

import velnoNor.optionInstance.util.AppLogger;

class RestoreTask implements Runnable {
        @Override
    public void run() {
        if (null == BillingController.billingHelper || !BillingController.initialized) {
            BillingController.postAlert(-1, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}));
            BillingController.queryInFlight = false;
            return;
        }
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}));
        if (null != BillingController.billingHelper) {
            // one count for each query started below, set before they can answer
            int queryCount = (BillingController.pendingSkus.size() > 0 ? 1 : 0) + (BillingController.restoredPurchases.size() > 0 ? 1 : 0);
            // Example: pending SKUs with no restored purchases give a count of 1. With both lists
            // empty the count is 0, so the latch is already open.
            BillingController.restoreLatch = new CountDownLatch(queryCount);
            if ( BillingController.pendingSkus.size() > 0) {
                BillingController.queryInappForRestore(BillingController.activity);
            } else {
                // With no in-app query to run, consumeRunning is set true here, the same value
                // SkuQueryListener.onSkuDetails sets after a successful query.
                BillingController.consumeRunning = true;
            }
            if (BillingController.restoredPurchases.size() > 0) {
                BillingController.querySubsForRestore(BillingController.activity);
            } else {
                BillingController.querySucceeded = true;
            }
            AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithSeed((byte) 37, new byte[]{}, new byte[]{}) + queryCount);
            try {
                // Waiting happens on a separate thread, so this run returns without blocking on
                // the latch.
                new Thread(new ResultAwaitTask(this)).start();
            } catch (Exception e) {
                BillingController.postAlert(-1, e.getMessage());
                AppLogger.warn(BillingController.TAG, e.getMessage());
            }
        }
    }

}
