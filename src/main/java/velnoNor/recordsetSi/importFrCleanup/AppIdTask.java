package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkState;

import velnoNor.optionInstance.util.AppLogger;

class AppIdTask implements Runnable {
    final String value;

    AppIdTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        AppLogger.info(bracPrinterStre.LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 82, new byte[0]) + this.value);
        SdkState.setAppId(this.value);
    }
}
