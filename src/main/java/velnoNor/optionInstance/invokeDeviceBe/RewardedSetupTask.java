/*
 * Runnable that shows a loading indicator, reads memory information for the stored activity, and
 * refreshes AdRegistry.activity from ActivityStack. It then asks each eligible controller to load
 * its three rewarded formats. The memory read and its parse are wrapped so that a failure there is
 * logged and does not stop the reward loads.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import app.ads.loader.AdController;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.lifetimeCoDed.staSig.memory.MemoryLogger;
import velnoNor.optionInstance.util.AppLogger;

class RewardedSetupTask implements Runnable {
    @Override public void run() {
        creaBitmap.showLoading();
        try {
            // Element 1 of the returned array is used. A shorter array or a null string throws
            // inside the try and is only logged.
            String info = MemoryLogger.readMemoryInfo(AdRegistry.activity)[1];
            if (info.indexOf(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{})) != -1) {
                // The matched text is removed before parsing. Text that is still not numeric
                // throws NumberFormatException, which is caught below.
                Float.valueOf(info.replace(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}), "")).floatValue();
            }
        } catch (Exception e) { AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}), e.getMessage()); }
        // Unlike AdSetupTask, this always replaces the stored activity with the current one before
        // loading.
        AdRegistry.activity = ActivityStack.current();
        for (AdController plugin : AdRegistry.plugins.values()) {
            // Controllers that are not ready are only handled in forced mode
            if (plugin.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED) {
                plugin.loadPrimaryReward(AdRegistry.activity);
                plugin.loadSecondaryReward(AdRegistry.activity);
                plugin.loadTertiaryReward(AdRegistry.activity);
            }
        }
    }
}
