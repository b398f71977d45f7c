package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import app.config.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.invokeDeviceBe.priRandPare;
import velnoNor.optionInstance.invokeDeviceBe.AdRequestMode;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

import app.ads.loader.MetricEntry;
import app.ads.loader.AdController;

class DispatchTask implements Runnable {

    final SessionGate owner;

    DispatchTask(SessionGate owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Iterator<AdController> iterator = priRandPare.plugins.values().iterator();

        while (iterator.hasNext()) {
            AdController plugin = iterator.next();
            AppLogger.warn(StringDecryptor.decryptWithSeed((byte) -54, new byte[]{}, new byte[]{}), plugin.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
            plugin.setLoadCount(0);
            plugin.scheduleShow(priRandPare.activity);
        }

        if (priRandPare.checked) {
            AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
        } else if (!SessionGate.tryAcquireCooldown()) {
            return;
        }

        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);

        if (priRandPare.getLoadMode() == AdRequestMode.MODE_NONE || priRandPare.getLoadMode() == AdRequestMode.MODE_DEFAULT) {
            AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
            ArrayList<MetricEntry> ids = priRandPare.getPendingPlugins();

            for (int i = 0; i < ids.size(); ++i) {
                MetricEntry id = ids.get(i);
                AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithSeed((byte) -54, new byte[]{}, new byte[]{}) + id.getName());

                try {
                    AdController plugin = priRandPare.plugins.get(id.getName());
                    if (plugin != null && plugin.isComplete(priRandPare.activity) && plugin.isReady2()) {
                        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), plugin.getSlotKey());
                        plugin.attachBanner(priRandPare.activity);
                        id.recordHit();
                        priRandPare.incrementRef();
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

            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
        } else {
            for (AdController plugin : priRandPare.plugins.values()) {
                if (plugin.isComplete(priRandPare.activity)) {
                    AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}) + plugin.getSlotKey());
                    plugin.attachBanner(priRandPare.activity);
                    priRandPare.incrementRef();
                    escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), plugin.getSlotKey());
                    if (!SessionGate.hasMatch) {
                        AdController.resetBidPrice();
                    }
                    return;
                }
            }

            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
        }

        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
    }
}
