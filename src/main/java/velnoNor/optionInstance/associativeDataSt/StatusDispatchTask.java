/*
 * Runnable that carries a status code and text; when run, it logs the text under
 * BillingController.TAG and passes both to BillingController.dispatchStatus.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class StatusDispatchTask implements Runnable {
    final int code;
    final String text;

    StatusDispatchTask(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public void run() {
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithSeed((byte) 88, new byte[]{}, new byte[]{}) + text);
        BillingController.dispatchStatus(code, text);
    }
}
