/*
 * Consumer that forwards each ad controller it receives, together with the slot id, report flag,
 * placement and activity captured at construction, to InterstitialManager.reportAndShow.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import android.app.Activity;

import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.invokeDeviceBe.BaseConsumer;

import app.ads.loader.AdController;

class DispatchConsumer extends BaseConsumer {

    final int slotId;
    final boolean report;
    final String placement;
    final Activity activity;

    DispatchConsumer(int slotId, boolean report, String placement, Activity activity) {
        this.slotId = slotId;
        this.report = report;
        this.placement = placement;
        this.activity = activity;
    }

    @Override
    public void accept(AdController plugin) {
        // Besides the captured values it passes a fixed 7 and the result of
        // RemoteSettings.isFlag26(), which is read on every accept call rather than once at
        // construction.
        InterstitialManager.reportAndShow(
                plugin,
                slotId,
                report,
                placement,
                activity,
                7,
                RemoteSettings.isFlag26()
        );
    }
}
