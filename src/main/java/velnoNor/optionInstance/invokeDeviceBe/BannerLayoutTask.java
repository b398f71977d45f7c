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
        if (BannerManager.layoutParams == null) {
            BannerManager.layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            BannerManager.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            BannerManager.layoutParams.addRule((BannerManager.isEnabled) ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            AppLogger.debug(BannerManager.mainTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93) + BannerManager.isEnabled);
        }

        if (AdController.getAdContainer() == null) {
            AdController.setAdContainer(new RelativeLayout(AdRegistry.activity));
            if (!BannerManager.pendingShow) {
                BannerManager.pendingShow = true;
                AdRegistry.activity.addContentView(
                        AdController.getAdContainer(),
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        ));
            }
        }

        if (BannerManager.isEnabled) {
            AdController.getAdContainer().setGravity(Gravity.TOP);
        } else {
            AdController.getAdContainer().setGravity(Gravity.BOTTOM);
        }

        AppLogger.debug(BannerManager.mainTag, banner.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93) + banner.isReady2());

        if (banner.isReady2() || (AdRegistry.getLoadMode() == AdRequestMode.ALWAYS_SHOW)) {
            banner.showIfReady(AdRegistry.activity);
            try {
                AppLogger.debug(BannerManager.mainTag, banner.getSlotKey() + StringDecryptor.decryptWithSeed((byte) 0x93, new byte[]{}, new byte[]{}));
                banner.attachToLayout(AdController.getAdContainer(), BannerManager.layoutParams);
            } catch (IllegalStateException ignored) {
                AppLogger.warn(BannerManager.mainTag, StringDecryptor.decryptWithSeed((byte) 0x93, new byte[]{}, new byte[]{}));
            }
            banner.showPending();
        }
    }
}
