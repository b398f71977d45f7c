/*
 * Runnable that first clears error counts and reloads a session on every registered controller,
 * then tries to show one session and stops at the first success. Unless AdRegistry.checked is set,
 * the show step runs only if SessionGate.tryAcquireCooldown succeeds. In MODE_NONE or MODE_DEFAULT
 * it walks AdRegistry.getOrderedPlugins() in order and needs both session and SDK readiness; in
 * other modes it takes the first registry controller whose session is ready. Outcomes go to
 * escaHandlerRegister.formalPrSch, with the slot key on success and null otherwise.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import app.config.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.invokeDeviceBe.AdRegistry;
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
        Iterator<AdController> iterator = AdRegistry.plugins.values().iterator();

        while (iterator.hasNext()) {
            AdController plugin = iterator.next();
            AppLogger.warn(StringDecryptor.decryptWithSeed((byte) -54, new byte[]{}, new byte[]{}), plugin.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
            // Errors are reset before loadSession so each controller starts this pass with a zero
            // error count.
            plugin.setSessionErrors(0);
            plugin.loadSession(AdRegistry.activity);
        }

        // A true checked flag skips the cooldown; otherwise a refused cooldown ends the run after
        // the reloads, so nothing is shown or reported.
        if (AdRegistry.checked) {
            AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
        } else if (!SessionGate.tryAcquireCooldown()) {
            return;
        }

        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);

        if (AdRegistry.getLoadMode() == AdRequestMode.MODE_NONE || AdRegistry.getLoadMode() == AdRequestMode.MODE_DEFAULT) {
            AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}));
            ArrayList<MetricEntry> ids = AdRegistry.getOrderedPlugins();

            // List order sets priority: the first entry whose controller exists and is
            // session-ready and SDK-ready is shown, and the method returns at once.
            for (int i = 0; i < ids.size(); ++i) {
                MetricEntry id = ids.get(i);
                AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithSeed((byte) -54, new byte[]{}, new byte[]{}) + id.getName());

                try {
                    AdController plugin = AdRegistry.plugins.get(id.getName());
                    // A name with no registered controller gives null and is skipped.
                    if (plugin != null && plugin.isSessionReady(AdRegistry.activity) && plugin.isSdkReady()) {
                        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), plugin.getSlotKey());
                        plugin.showSession(AdRegistry.activity);
                        // On success the entry records a hit and the registry count rises; the
                        // session cooldown starts only when SessionGate.hasMatch is false.
                        id.recordHit();
                        AdRegistry.incrementRef();
                        if (!SessionGate.hasMatch) {
                            AdController.startSessionCooldown();
                        }
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.warn(SessionGate.TAG, e.getMessage());
                }
            }

            // An empty ordered list returns here, skipping both null reports below.
            if (ids.size() == 0) {
                return;
            }

            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
        } else {
            // This branch does not check SDK readiness, and its order is the registry map's
            // iteration order.
            for (AdController plugin : AdRegistry.plugins.values()) {
                if (plugin.isSessionReady(AdRegistry.activity)) {
                    AppLogger.debug(SessionGate.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -54, new byte[]{}) + plugin.getSlotKey());
                    plugin.showSession(AdRegistry.activity);
                    AdRegistry.incrementRef();
                    escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), plugin.getSlotKey());
                    if (!SessionGate.hasMatch) {
                        AdController.startSessionCooldown();
                    }
                    return;
                }
            }

            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
        }

        // Reached only when either branch showed nothing, so such a pass reports null twice after
        // the null report made before the branch.
        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -54), null);
    }
}
