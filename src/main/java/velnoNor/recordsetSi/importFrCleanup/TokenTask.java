package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkState;

import velnoNor.optionInstance.util.AppLogger;

class TokenTask implements Runnable {
    final String value;

    TokenTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        SdkState.setToken(this.value);
        AppLogger.info(bracPrinterStre.LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 82) + this.value);
    }
}
