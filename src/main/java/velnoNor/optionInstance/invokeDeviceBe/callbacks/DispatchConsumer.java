package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import android.app.Activity;

import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.invokeDeviceBe.BaseConsumer;

import app.ads.loader.AdController;

class DispatchConsumer extends BaseConsumer {

    final int level;
    final boolean enabled;
    final String tag;
    final Activity activity;

    DispatchConsumer(int level, boolean enabled, String tag, Activity activity) {
        this.level = level;
        this.enabled = enabled;
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void accept(AdController adPlugin) {
        InterstitialManager.reportAndShow(
                adPlugin,
                level,
                enabled,
                tag,
                activity,
                7,
                RemoteSettings.isFlag26()
        );
    }
}
