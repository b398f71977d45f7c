package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import app.ads.loader.AdController;

import host.runtime.entity.ActivityRegistry;
import host.runtime.entity.HostActivity;

import sdk.platform.device.OverlayView;
import sdk.platform.device.memory.MemoryStore;
import velnoNor.optionInstance.util.AppLogger;

class DeviceRefreshTask implements Runnable {
    @Override public void run() {
        OverlayView.setOverlayEnabled(true);
        try {
            String info = MemoryStore.readMemoryInfo(PluginHost.activity)[1];
            if (info.indexOf(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{})) != -1) {
                Float.valueOf(info.replace(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}), "")).floatValue();
            }
        } catch (Exception e) { AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}), e.getMessage()); }
        PluginHost.activity = (HostActivity) ActivityRegistry.current();
        for (AdController plugin : PluginHost.plugins.values()) {
            // Controllers that are not ready are only handled in forced mode
            if (plugin.isReady2() || PluginHost.getLoadMode() == AdRequestMode.FORCED) {
                plugin.showAd(PluginHost.activity);
                plugin.tryShowPrimary(PluginHost.activity);
                plugin.loadAdWithCache(PluginHost.activity);
            }
        }
    }
}
