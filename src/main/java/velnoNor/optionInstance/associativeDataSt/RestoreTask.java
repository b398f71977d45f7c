package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import java.util.concurrent.CountDownLatch;

import velnoNor.optionInstance.util.AppLogger;

class RestoreTask implements Runnable {
        @Override
    public void run() {
        if (null == PurchaseRestorer.billingHelper || !PurchaseRestorer.initialized) {
            PurchaseRestorer.postAlert(-1, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}));
            PurchaseRestorer.queryInFlight = false;
            return;
        }
        AppLogger.info(PurchaseRestorer.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 37, new byte[]{}));
        if (null != PurchaseRestorer.billingHelper) {
            int chldThreads = 0;
            if ( PurchaseRestorer.pendingSkus.size() > 0) {
                PurchaseRestorer.consumeAll(PurchaseRestorer.activity);
                chldThreads++;
            } else {
                PurchaseRestorer.consumeRunning = true;
            }
            if (PurchaseRestorer.restoredPurchases.size() > 0) {
                PurchaseRestorer.queryPurchaseHistory(PurchaseRestorer.activity);
                chldThreads++;
            } else {
                PurchaseRestorer.purchasesQueried = true;
            }
            AppLogger.info(PurchaseRestorer.TAG, StringDecryptor.decryptWithSeed((byte) 37, new byte[]{}, new byte[]{}) + chldThreads);
            // one count for each query started above
            PurchaseRestorer.initLatch = new CountDownLatch(chldThreads);
            try {
                new Thread(new SetupRunnable(this)).start();
            } catch (Exception e) {
                PurchaseRestorer.postAlert(-1, e.getMessage());
                AppLogger.warn(PurchaseRestorer.TAG, e.getMessage());
            }
        }
    }

}
