/*
 * Reacts to the AppLovin SDK finishing initialization. It logs under the owner's log tag and then
 * calls AdModuleManager.rerunSetUps, so the module setups run again after the SDK is ready. The
 * configuration argument is not read.
 */
package app.ads.loader;

import app.config.StringDecryptor;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import velnoNor.optionInstance.invokeDeviceBe.AdModuleManager;
import velnoNor.optionInstance.util.AppLogger;

class SdkReadyListener implements AppLovinSdk.SdkInitializationListener {
    final MaxAdManager owner;

    SdkReadyListener(MaxAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        AppLogger.debug(this.owner.logTag, (StringDecryptor.decryptWithSeed((byte) -22, new byte[]{}, new byte[]{})));
        AdModuleManager.rerunSetUps();
    }
}
