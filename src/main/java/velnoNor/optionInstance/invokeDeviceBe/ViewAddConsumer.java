/*
 * Consumer that logs a controller's slot key, shows the controller in the fullscreen parent, and
 * then requests a load with the same -1001 and 6 arguments. When notify is set, it also reports
 * the slot key to modiSoftChec.trackSlot.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.widget.RelativeLayout;

import app.ads.loader.AdController;
import velnoNor.optionInstance.util.AppLogger;

class ViewAddConsumer extends BaseConsumer {
    final boolean notify;
    ViewAddConsumer(boolean notify) { super(); this.notify = notify; }
    @Override public void accept(AdController slot) {
        AppLogger.debug(prPortBus.TAG, slot.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}));
        // MATCH_PARENT in both directions makes the view fill the fullscreen parent.
        slot.showInLayout(AdController.getFullscreenParent(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 6);
        slot.loadType(AdRegistry.activity, -1001, 6, null);
        // Tracking happens only after both the show call and the load call return, so an exception
        // in either one skips it.
        if (notify) modiSoftChec.trackSlot(slot.getSlotKey());
    }
}
