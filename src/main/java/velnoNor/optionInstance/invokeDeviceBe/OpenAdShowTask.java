/*
 * Chooses one ready open ad and asks AppOpenAdManager to show it. When
 * OrientationController.isLocked() is true it uses the landscape variant, otherwise the portrait
 * one. If a remote flag is set, it dismisses the current controller instead and returns. In
 * primary or fallback load mode it walks the ordered metric entries and records a hit on the entry
 * it shows. In any other mode it shows the first ready controller found in the registry map's
 * iteration order.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import java.util.ArrayList;

import app.core.device.orientation.OrientationController;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.MetricEntry;
import app.ads.loader.AdController;

class OpenAdShowTask implements Runnable {

  final AppOpenAdManager holder;

  OpenAdShowTask(AppOpenAdManager holder) {this.holder = holder;}

  @Override
  public void run() {
    AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{}));
    // The flag skips all showing. A null current controller is tolerated.
    if (RemoteSettings.isFlag29()) {
      AppLogger.info(
          AppOpenAdManager.logTag,
          StringDecryptor.decrypt((byte) -48, new byte[]{}, new byte[]{})
      );
      AdController ad = AdController.getCurrent();
      if (ad != null) {
        ad.onDismiss();
      }
      return;
    }
    if (AdRegistry.getLoadMode() == AdRequestMode.MODE_PRIMARY ||
        AdRegistry.getLoadMode() == AdRequestMode.MODE_FALLBACK) {
      AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{}));
      ArrayList<MetricEntry> pending =
          AdRegistry.getOrderedPlugins();
      for (int i = 0; i < pending.size(); i++) {
        MetricEntry item = pending.get(i);
        try {
          AdController ad = AdRegistry.plugins.get(item.getName());
          // This branch also requires the ad to be created and the SDK to be ready. The branch
          // below checks only readiness.
          if (OrientationController.isLocked()) {
            if (ad != null && ad.isLandscapeOpenCreated() && ad.isLandscapeOpenReady() && ad.isSdkReady()) {
              holder.showOpenAd(ad, true);
              item.recordHit();
              // Breaking after the first show means at most one ad is shown and one hit is
              // recorded per run.
              break;
            }
          } else {
            if (ad != null && ad.isPortraitOpenCreated() && ad.isPortraitOpenReady() && ad.isSdkReady()) {
              holder.showOpenAd(ad, false);
              item.recordHit();
              break;
            }
          }
        } catch (Exception e) {
          AppLogger.warn(AppOpenAdManager.logTag, e.getMessage());
        }
      }
      // Only an empty list is logged. A non-empty list with no ready ad ends without a message.
      if (pending.size() == 0) {
        AppLogger.warn(
            AppOpenAdManager.logTag,
            StringDecryptor.decrypt((byte) -48, new byte[]{}, new byte[]{})
        );
      }
    } else {
      for (AdController ad : AdRegistry.plugins.values()) {
        if (OrientationController.isLocked()) {
          if (ad != null && ad.isLandscapeOpenReady()) {
            holder.showOpenAd(ad, true);
            break;
          }
        } else {
          if (ad != null && ad.isPortraitOpenReady()) {
            holder.showOpenAd(ad, false);
            break;
          }
        }
      }
    }
  }
}
