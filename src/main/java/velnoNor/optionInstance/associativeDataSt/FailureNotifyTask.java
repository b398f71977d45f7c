/*
 * Runnable that logs a failure message with a prefix under BillingController.TAG, then hands the
 * stored error code and message to BillingController.preprocessorIter.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class FailureNotifyTask implements Runnable {
    final String message;
    final int errorCode;
    FailureNotifyTask(String  message, int errorCode){
        this.message = message;
        this.errorCode = errorCode;
    }
    @Override
    public void run() {
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithSeed((byte)0x58,new byte[]{},new byte[]{}) + message);
        BillingController.preprocessorIter(errorCode, message);
    }
}
