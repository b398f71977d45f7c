/*
 * Waits on BillingController.restoreLatch and then reports how a restore ended. After the wait it
 * clears queryInFlight. If both consumeRunning and querySucceeded are set, it posts completion.
 * Otherwise it posts an alert: code -2 when no billing result was recorded, or else the recorded
 * result's response code and debug message.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

class ResultAwaitTask implements Runnable {
    final RestoreTask owner;

    ResultAwaitTask(RestoreTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -9, new byte[]{}));
            // Blocks the thread running this task until the latch count reaches zero; an interrupt
            // skips the flag reset and all reporting and only logs a warning.
            BillingController.restoreLatch.await();
            BillingController.queryInFlight = false;
            if (BillingController.consumeRunning && BillingController.querySucceeded) {
                AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithSeed((byte) -9, new byte[]{}, new byte[]{}));
                BillingController.postComplete();
            } else if (BillingController.lastBillingResult == null) {
                AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -9, new byte[]{}));
                BillingController.postAlert(-2, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -9));
            } else {
                AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithSeed((byte) -9, new byte[]{}, new byte[]{}));
                if (BillingController.lastBillingResult == null) {
                    BillingController.postAlert(-2, StringDecryptor.decryptWithSeed((byte) -9, new byte[]{}, new byte[]{}));
                } else {
                    BillingController.postAlert(BillingController.lastBillingResult.getResponseCode(), BillingController.lastBillingResult.getDebugMessage());
                }
            }
        } catch (InterruptedException ex) {
            AppLogger.warn(BillingController.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -9, new byte[]{}) + ex.getMessage());
        }
    }
}
