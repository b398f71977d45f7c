package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkState;

import velnoNor.optionInstance.util.AppLogger;

class SessionIdTask implements Runnable {
    final String value;

    SessionIdTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        AppLogger.info(bracPrinterStre.LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 82) + this.value);
        SdkState.setSessionId(this.value);
    }
}
