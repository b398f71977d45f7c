package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import app.ads.loader.AdController;

import host.runtime.entity.ActivityRegistry;
import host.runtime.entity.HostActivity;

import sdk.platform.device.DeviceSettings;
import velnoNor.optionInstance.util.AppLogger;

class AdSetupTask implements Runnable {
    @Override public void run() {
        try {
            AdController.addListener(new ResumeListener(this));
            if (PluginHost.activity == null) PluginHost.activity = (HostActivity) ActivityRegistry.current();
            AdController.addListener(new StateCallback(this));
            PortBus.firstRun = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111).equals(DeviceSettings.getSetting(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{})));
            try { AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}) + PortBus.firstRun); } catch (Exception e) { AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}), e.getMessage()); }
            for (AdController plugin : PluginHost.plugins.values()) {
                // Controllers that are not ready are only handled in forced mode
                if (plugin.isReady2() || PluginHost.getLoadMode() == AdRequestMode.FORCED) {
                    plugin.showAdIfReady2(PluginHost.activity);
                    plugin.requestAd(PluginHost.activity);
                    plugin.loadAdWithPermission(PluginHost.activity);
                    plugin.attachActivity(PluginHost.activity);
                    plugin.tryShowFourth(PluginHost.activity);
                    plugin.tryShowSecondary(PluginHost.activity);
                    plugin.tryShowThird(PluginHost.activity);
                    plugin.show(PluginHost.activity);
                }
            }
            PortBus.setupComplete = true;
        } catch (Exception e) { AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111), e.getMessage()); }
    }
}
