// Stand-in for AppLovin MAX's full-screen ads (com.applovin.mediation.ads.MaxInterstitialAd): a load completes
// asynchronously with a placeholder ad; a show reports displayed, then hidden; no revenue is ever paid.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    protected final String adUnitId;
    protected MaxAdListener listener;
    protected MaxAdRevenueListener revenueListener;
    protected MaxAd loadedAd;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadedAd = new MaxAd() {
                    @Override public String getAdUnitId() { return adUnitId; }
                    @Override public String getNetworkName() { return ""; }
                    @Override public double getRevenue() { return 0.0; }
                };
                if (listener != null) listener.onAdLoaded(loadedAd);
            }
        });
    }

    public void showAd() {
        final MaxAd ad = loadedAd;
        if (ad == null) {
            if (listener != null) listener.onAdDisplayFailed(null, -1);
            return;
        }
        loadedAd = null;
        if (listener != null) listener.onAdDisplayed(ad);
        onShown(ad);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdHidden(ad);
            }
        });
    }

    protected void onShown(MaxAd ad) {
    }
}
