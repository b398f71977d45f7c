/*
 * Runs once at startup to send an analytics event and decide whether the app counts as a new
 * install, then starts the file log. The decision has two steps. If the logger's base directory is
 * missing, the new-install flag is set to true. If the directory exists,
 * coverDereference.isInstalledWithinDay() decides the flag. Any failure is logged and passed to
 * escaHandlerRegister.formalPrSch with the exception message.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import java.io.File;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

class AnalyticsInitTask implements Runnable {

    final HostActivity context;

    AnalyticsInitTask(HostActivity context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            AnalyticsManager.getInstance().sendEventWithContext(context.getApplicationContext(), StringDecryptor.decryptWithSeed((byte) 39, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 39));

            // The directory at AppLogger's base path acts as an install marker, so its absence
            // alone is enough to mark a new install.
            File targetDir = new File(AppLogger.getBasePath(context));
            if (!targetDir.exists()) {
                AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 39, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 39, new byte[]{}));
                escaHandlerRegister.setNewInstall(context,true);
                AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 39, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 39, new byte[]{}));
            } else {
                AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 39, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 39));
                // When the marker directory already exists, this check picks the flag: true keeps
                // the install counted as new, false clears it.
                if (coverDereference.isInstalledWithinDay()) {
                    escaHandlerRegister.setNewInstall(context,true);
                    AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 39, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 39, new byte[]{}));
                } else {
                    escaHandlerRegister.setNewInstall(context, false);
                    AppLogger.debug(StringDecryptor.decryptWithSeed((byte) 39, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 39, new byte[]{}, new byte[]{}));
                }
            }
            // the file log creates the folder that marks the next start as not a new install
            AppLogger.startFileLog(context);
        } catch (Throwable e) {
            // Every Throwable, errors included, lands here. When an earlier step throws,
            // startFileLog is skipped for this run.
            AppLogger.warn(StringDecryptor.decryptWithSeed((byte) 39, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 39) +  e.getMessage());
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 39), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 39, new byte[]{}) + e.getMessage());
        }
    }

}
