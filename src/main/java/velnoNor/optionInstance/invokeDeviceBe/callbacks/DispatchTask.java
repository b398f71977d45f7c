package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import app.config.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;

import velnoNor.optionInstance.util.AppLogger;
import mediation.ads.controller.PluginRegistry;
import velnoNor.optionInstance.invokeDeviceBe.AdRequestMode;
import mediation.tracking.events.StatusReporter;

import app.ads.loader.MetricEntry;
import app.ads.loader.AdController;

class DispatchTask implements Runnable {

    final SessionGate owner;

    DispatchTask(SessionGate owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Iterator<AdController> iterator = PluginRegistry.plugins.values().iterator();

        while (iterator.hasNext()) {
            AdController plugin = iterator.next();
            AppLogger.warn(StringDecryptor.decryptWithSeed((byte) -54, new byte[]{}, new byte[]{}), plugin.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
            plugin.setLoadCount(0);
            plugin.scheduleShow(PluginRegistry.activity);
        }

        if (PluginRegistry.checked) {
            AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
        } else if (!SessionGate.tryAcquireCooldown()) {
            return;
        }

        StatusReporter.recordStatus(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);

        if (PluginRegistry.getLoadMode() == AdRequestMode.MODE_NONE || PluginRegistry.getLoadMode() == AdRequestMode.MODE_DEFAULT) {
            AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
            ArrayList<MetricEntry> ids = PluginRegistry.getPendingPlugins();

            for (int i = 0; i < ids.size(); ++i) {
                MetricEntry id = ids.get(i);
                AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithSeed((byte) -54, new byte[]{}, new byte[]{}) + id.getName());

                try {
                    AdController plugin = PluginRegistry.plugins.get(id.getName());
                    if (plugin != null && plugin.isComplete(PluginRegistry.activity) && plugin.isReady2()) {
                        StatusReporter.recordStatus(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), plugin.getSlotKey());
                        plugin.attachBanner(PluginRegistry.activity);
                        id.recordHit();
                        PluginRegistry.incrementRef();
                        if (!SessionGate.hasMatch) {
                            AdController.resetBidPrice();
                        }
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.warn(SessionGate.TAG, e.getMessage());
                }
            }

            if (ids.size() == 0) {
                return;
            }

            StatusReporter.recordStatus(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
        } else {
            for (AdController plugin : PluginRegistry.plugins.values()) {
                if (plugin.isComplete(PluginRegistry.activity)) {
                    AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}) + plugin.getSlotKey());
                    plugin.attachBanner(PluginRegistry.activity);
                    PluginRegistry.incrementRef();
                    StatusReporter.recordStatus(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), plugin.getSlotKey());
                    if (!SessionGate.hasMatch) {
                        AdController.resetBidPrice();
                    }
                    return;
                }
            }

            StatusReporter.recordStatus(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
        }

        StatusReporter.recordStatus(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
    }
}
