package velnoNor.optionInstance.invokeDeviceBe;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

// Shows the main interstitial kind of the selected controller, as the plain sweep does.
class InterstitialShowConsumer extends BaseConsumer {
    final boolean notify;

    InterstitialShowConsumer(boolean notify) {
        this.notify = notify;
    }

    @Override
    public void accept(AdController plugin) {
        AppLogger.debug(prPortBus.TAG, plugin.getSlotKey());
        plugin.showInterstitial();
        plugin.setFloorPrice(0.0);
        if (notify) modiSoftChec.trackSlot(plugin.getSlotKey());
    }
}
