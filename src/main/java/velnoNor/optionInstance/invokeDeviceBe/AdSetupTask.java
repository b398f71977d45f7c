/*
 * Runnable that registers two listeners on AdController, fills in AdRegistry.activity if it is
 * unset, records in prPortBus.firstRun whether a setting matches a StringDecryptor value, then
 * asks each eligible controller in AdRegistry.plugins to load its interstitial, page and
 * full-screen formats. prPortBus.quScopEnabled is set only after the loop finishes. Any exception
 * in the body is logged and leaves that flag unchanged.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import app.ads.loader.AdController;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.util.AppLogger;

class AdSetupTask implements Runnable {
    @Override public void run() {
        try {
            AdController.addListener(new ResumeListener(this));
            // An activity that is already stored is kept. Only when none is set does it take the
            // current one from ActivityStack, and every load call below receives that activity.
            if (AdRegistry.activity == null) AdRegistry.activity = ActivityStack.current();
            AdController.addListener(new StateCallback(this));
            // firstRun is true only when the setting read from coverDereference equals the
            // StringDecryptor result. equals is called on that result, so a null setting yields
            // false.
            prPortBus.firstRun = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111).equals(coverDereference.getSetting(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{})));
            // Logging failures are caught here so they cannot abort the load loop that follows.
            try { AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}) + prPortBus.firstRun); } catch (Exception e) { AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}), e.getMessage()); }
            for (AdController plugin : AdRegistry.plugins.values()) {
                // Controllers that are not ready are only handled in forced mode
                if (plugin.isSdkReady() || AdRegistry.getLoadMode() == AdRequestMode.FORCED) {
                    plugin.loadInterstitial(AdRegistry.activity);
                    plugin.loadHoldPage(AdRegistry.activity);
                    plugin.loadLoadedPage(AdRegistry.activity);
                    plugin.loadSupportedPage(AdRegistry.activity);
                    plugin.loadCachedPage(AdRegistry.activity);
                    plugin.loadEcpmPage(AdRegistry.activity);
                    plugin.loadRevenuePage(AdRegistry.activity);
                    plugin.loadFullScreenSlots(AdRegistry.activity);
                }
            }
            // Reached only when no exception escaped the loop, so the flag means load requests
            // were issued to the eligible controllers.
            prPortBus.quScopEnabled = true;
        } catch (Exception e) { AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111), e.getMessage()); }
    }
}
