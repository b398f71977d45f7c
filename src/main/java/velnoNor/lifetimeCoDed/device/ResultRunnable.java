package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Logs the two values and passes them on to the controller.
 */
class ResultRunnable implements Runnable {
    final int first;
    final int second;

    ResultRunnable(final int first, final int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        AppLogger.info(forwardOverrideCon.class.getName(), StringDecryptor.decryptWithSeed((byte) -109, new byte[]{}, new byte[]{}) + String.valueOf(this.first) +
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -109) + String.valueOf(this.second));
        forwardOverrideCon.memMacrAssign(this.first, this.second);
    }
}
