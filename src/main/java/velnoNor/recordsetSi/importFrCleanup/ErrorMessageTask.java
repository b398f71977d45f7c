package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkState;

import velnoNor.optionInstance.util.AppLogger;

class ErrorMessageTask implements Runnable {
    final String message;

    ErrorMessageTask(String str) {
        this.message = str;
    }

    @Override
    public void run() {
        AppLogger.info(bracPrinterStre.LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 82) + this.message);
        SdkState.setSessionId(this.message);
    }
}
