package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkState;

import velnoNor.optionInstance.util.AppLogger;

class DeviceIdTask implements Runnable {
    final String message;

    DeviceIdTask(String str) {
        this.message = str;
    }

    @Override
    public void run() {
        SdkState.setDeviceId(this.message);
        AppLogger.info(bracPrinterStre.LOG_TAG, StringDecryptor.decryptWithSeed((byte) 82, new byte[0], new byte[0]) + this.message);
    }
}
