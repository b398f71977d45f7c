package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.log.Logger;

class ComponentTask implements Runnable {
    final String message;
    final int code;
    ComponentTask(String message, int code){
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.info(PurchaseRestorer.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88) + message);
        PurchaseRestorer.fleIterComponent(code, message);
    }
}
