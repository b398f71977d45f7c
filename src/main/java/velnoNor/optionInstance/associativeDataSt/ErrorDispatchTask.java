/*
 * Runnable that carries an error code and message; when run, it logs the message under
 * BillingController.TAG and then hands both to BillingController.dispatchError.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class ErrorDispatchTask implements Runnable {
    final int code;
    final String message;

    ErrorDispatchTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithSeed((byte) 88, new byte[]{}, new byte[]{}) + message);
        BillingController.dispatchError(code, message);
    }
}
