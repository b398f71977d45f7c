/*
 * Runnable that first logs the message under BillingController's tag and then hands the stored
 * code and message to BillingController.fleIterComponent.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class ComponentTask implements Runnable {
    final String message;
    final int code;
    ComponentTask(String message, int code){
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88) + message);
        BillingController.fleIterComponent(code, message);
    }
}
