/*
 * Calls BillingController.refreshItems when run, logging under BillingController's tag before and
 * after. A missing second log entry therefore marks a refresh that threw or never returned.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class ItemRefreshTask implements Runnable {

    @Override
    public void run() {
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 88, new byte[]{}));
        BillingController.refreshItems();
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 88, new byte[]{}));
    }

}
