// Stand-in for AppLovin MAX's banner view (com.applovin.mediation.ads.MaxAdView): an empty view whose load
// completes asynchronously with a placeholder ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdListener;

public class MaxAdView extends FrameLayout {
    private final MaxInterstitialAd loader;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        loader = new MaxInterstitialAd(adUnitId, activity);
    }

    public void setListener(MaxAdListener listener) {
        loader.setListener(listener);
    }

    public void loadAd() {
        loader.loadAd();
    }
}
