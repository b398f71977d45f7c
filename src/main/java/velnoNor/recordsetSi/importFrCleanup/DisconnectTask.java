package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkState;

import velnoNor.optionInstance.util.AppLogger;

class DisconnectTask implements Runnable {
    final String message;

    DisconnectTask(String str) {
        this.message = str;
    }

    @Override
    public void run() {
        AppLogger.info(bracPrinterStre.LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 82, new byte[0]) + this.message);
        SdkState.setUserId(this.message);
    }
}
