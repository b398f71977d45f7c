package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import android.app.Activity;

import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.invokeDeviceBe.BaseConsumer;

import app.ads.loader.AdController;

class SessionConsumer extends BaseConsumer {
    final int sessionType;
    final boolean forced;
    final String tag;
    final Activity activity;

    SessionConsumer(int sessionType, boolean forced, String tag, Activity activity) {
        this.sessionType = sessionType;
        this.forced = forced;
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void accept(AdController plugin) {
        InterstitialManager.reportAndShow(plugin, sessionType, forced, tag, activity, 2, RemoteSettings.isFlag26());

    }
}
