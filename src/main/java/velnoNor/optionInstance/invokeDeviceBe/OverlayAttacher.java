package velnoNor.optionInstance.invokeDeviceBe;

import android.widget.RelativeLayout;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

// Shows the type-2 full-screen slot of the selected controller, as the type 7 and 9 candidates do.
class OverlayAttacher extends BaseConsumer {
    final boolean notify;

    OverlayAttacher(boolean notify) {
        this.notify = notify;
    }

    @Override
    public void accept(AdController ad) {
        AppLogger.debug(prPortBus.TAG, ad.getSlotKey());
        ad.showInLayout(AdController.getContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 2);
        ad.loadType(AdRegistry.activity, -1001, 2, null);
        if (notify) modiSoftChec.trackSlot(ad.getSlotKey());
        AdController.overlayShown = true;
    }
}
