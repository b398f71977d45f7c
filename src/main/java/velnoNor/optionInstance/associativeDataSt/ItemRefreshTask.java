package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class ItemRefreshTask implements Runnable {

    @Override
    public void run() {
        AppLogger.info(BillingCoordinator.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 88, new byte[]{}));
        BillingCoordinator.refreshItems();
        AppLogger.info(BillingCoordinator.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 88, new byte[]{}));
    }

}
