/*
 * Config-loaded callback that starts the ad module once remote settings arrive, but only when no
 * session is active and none of the three other module flags is set. It also copies a positive
 * server retry value into AdController.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.staSig.coDefaultConnection.ConfigLoadedListener;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class ModuleStartCheck implements ConfigLoadedListener {

    @Override
    public void onConfigLoaded() {
        AppLogger.debug(AdModuleManager.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -102));
        AppLogger.debug(AdModuleManager.logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -102, new byte[]{}) + AdModuleManager.sessionActive
                + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -102) + prPortBus.quScopEnabled
                + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -102, new byte[]{}) + modiSoftChec.scopeProjActive
                + StringDecryptor.decryptWithSeed((byte) -102, new byte[]{}, new byte[]{}) + robArgument.needsReload
        );
        // Because sessionActive is set right after ensureStarted, a second onConfigLoaded call
        // skips startup. Any one of the other three flags being true also skips it.
        if (!AdModuleManager.sessionActive && !prPortBus.quScopEnabled && !modiSoftChec.scopeProjActive && !robArgument.needsReload) {
            AdModuleManager.ensureStarted();
            AdModuleManager.sessionActive = true;
        }


        // Значение с сервера применяется, только если оно больше 0
        int serverRetryInterval = RemoteSettings.getRetryCount();
        if (serverRetryInterval > 0) {
            AdController.setRetryInterval(serverRetryInterval);
        }
    }
}
