package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.widget.RelativeLayout;

import app.ads.loader.AdController;
import velnoNor.optionInstance.util.AppLogger;

class ViewAddConsumer extends BaseConsumer {
    final boolean enabled;
    ViewAddConsumer(boolean enabled) { super(); this.enabled = enabled; }
    @Override public void accept(AdController slot) {
        AppLogger.debug(prPortBus.TAG, slot.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}));
        slot.showInLayout(AdController.getFullscreenParent(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 6);
        slot.loadType(AdRegistry.activity, -1001, 6, null);
        if (enabled) modiSoftChec.trackSlot(slot.getSlotKey());
    }
}
