/*
 * Carries a result code and a message. When run, it logs the message under BillingController's
 * tag, then hands both to BillingController.deliverResult. The constructor takes the message
 * before the code.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class DeliverResultTask implements Runnable {

    final int code;
    final String message;

    DeliverResultTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 89, new byte[]{}) + message);
        BillingController.deliverResult(code, message);
    }

}
