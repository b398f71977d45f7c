package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class DeliverResultTask implements Runnable {

    final int slot;
    final String key;

    DeliverResultTask(String key, int slot) {
        this.key = key;
        this.slot = slot;
    }

    @Override
    public void run() {
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 89, new byte[]{}) + key);
        BillingController.deliverResult(slot, key);
    }

}
