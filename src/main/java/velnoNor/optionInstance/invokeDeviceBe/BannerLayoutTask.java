/*
 * Runnable that places one banner controller on screen. It builds shared layout parameters on
 * first use, centred horizontally and pinned to the top or bottom according to
 * robArgument.alignTop. It creates the shared RelativeLayout container held by AdController and
 * adds it to AdRegistry.activity at most once, then sets the container's gravity to match. Finally
 * it loads and attaches the banner when the SDK is ready or the load mode is ALWAYS_SHOW. The
 * parameters and container are static shared state reused by later runs.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class BannerLayoutTask implements Runnable {
    final AdController banner;

    BannerLayoutTask(AdController banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Built only once, so the vertical rule chosen here stays for every later banner; a later
        // alignTop change only updates the container gravity below.
        if (robArgument.layoutParams == null) {
            robArgument.layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            robArgument.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            robArgument.layoutParams.addRule((robArgument.alignTop) ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            AppLogger.debug(robArgument.mainTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93) + robArgument.alignTop);
        }

        if (AdController.getAdContainer() == null) {
            AdController.setAdContainer(new RelativeLayout(AdRegistry.activity));
            // Once containerAdded is true, a newly created container is stored in AdController but
            // never added to the activity's content.
            if (!robArgument.containerAdded) {
                robArgument.containerAdded = true;
                AdRegistry.activity.addContentView(
                        AdController.getAdContainer(),
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        ));
            }
        }

        if (robArgument.alignTop) {
            AdController.getAdContainer().setGravity(Gravity.TOP);
        } else {
            AdController.getAdContainer().setGravity(Gravity.BOTTOM);
        }

        AppLogger.debug(robArgument.mainTag, banner.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93) + banner.isSdkReady());

        // ALWAYS_SHOW lets the banner load and attach even when isSdkReady is false.
        if (banner.isSdkReady() || (AdRegistry.getLoadMode() == AdRequestMode.ALWAYS_SHOW)) {
            banner.loadBanner(AdRegistry.activity);
            // An IllegalStateException from attachToLayout is only logged, and
            // updateBannerVisibility still runs afterwards.
            try {
                AppLogger.debug(robArgument.mainTag, banner.getSlotKey() + StringDecryptor.decryptWithSeed((byte) 0x93, new byte[]{}, new byte[]{}));
                banner.attachToLayout(AdController.getAdContainer(), robArgument.layoutParams);
            } catch (IllegalStateException ignored) {
                AppLogger.warn(robArgument.mainTag, StringDecryptor.decryptWithSeed((byte) 0x93, new byte[]{}, new byte[]{}));
            }
            banner.updateBannerVisibility();
        }
    }
}
