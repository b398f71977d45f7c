/*
 * Stores the device id in SdkState and logs it. It is queued by bracPrinterStre.atomicBin, so both
 * steps happen on the UI thread.
 */
package velnoNor.recordsetSi.importFrCleanup;

import app.config.StringDecryptor;

import app.logging.SdkState;

import velnoNor.optionInstance.util.AppLogger;

class DeviceIdTask implements Runnable {
    final String value;

    DeviceIdTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        SdkState.setDeviceId(this.value);
        AppLogger.info(bracPrinterStre.LOG_TAG, StringDecryptor.decryptWithSeed((byte) 82, new byte[0], new byte[0]) + this.value);
    }
}
