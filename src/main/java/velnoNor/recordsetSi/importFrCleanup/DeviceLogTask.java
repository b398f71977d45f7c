package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkState;

import velnoNor.optionInstance.util.AppLogger;

class DeviceLogTask implements Runnable {
    final String message;

    DeviceLogTask(String str) {
        this.message = str;
    }

    @Override
    public void run() {
        SdkState.setToken(this.message);
        AppLogger.info(bracPrinterStre.LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 82) + this.message);
    }
}
