package app.ads.loader;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import velnoNor.lifetimeCoDed.staSig.events.EventHub;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The AppLovin MAX controller: initialises the SDK, and backs each page with a MAX ad (rewarded ads for the
 * rewarded kinds, ad views for the banner and the view slots, full-screen ads for the rest).
 */
public class MaxAdManager extends AdController {
    final String logTag = MaxAdManager.class.getName();
    private AppLovinSdk sdk;
    private final Object[] ads = new Object[PAGE_COUNT];

    @Override
    public String getSlotKey() {
        return MaxAdManager.class.getSimpleName();
    }

    @Override
    public boolean isSdkReady() {
        return sdk != null && sdk.isInitialized();
    }

    private static boolean isRewarded(int page) {
        return page == P_REWARD1 || page == P_REWARD2 || page == P_REWARD3;
    }

    private static boolean isView(int page) {
        return page == P_BANNER || (page >= P_TYPED && !isFullScreenType(page - P_TYPED));
    }

    @Override
    public void initialize(Activity activity) {
        if (sdk != null || activity == null) return;
        sdk = AppLovinSdk.getInstance(activity);
        sdk.initializeSdk(new SdkReadyListener(this));
    }

    @Override
    protected void createPage(final int page, Activity activity) {
        if (activity == null) return;
        initialize(activity);
        MaxRewardedAdListener listener = new PageListener(page);
        String unit = getSlotKey() + page;
        if (isView(page)) {
            MaxAdView view = new MaxAdView(unit, activity);
            view.setListener(listener);
            ads[page] = view;
        } else if (isRewarded(page)) {
            MaxRewardedAd ad = MaxRewardedAd.getInstance(unit, activity);
            ad.setListener(listener);
            ad.setRevenueListener(new RevenueListener(this, activity));
            ads[page] = ad;
        } else {
            MaxInterstitialAd ad = new MaxInterstitialAd(unit, activity);
            ad.setListener(listener);
            ad.setRevenueListener(new PaidRevenueListener(this, activity));
            ads[page] = ad;
        }
    }

    @Override
    protected void loadPage(int page) {
        Object ad = ads[page];
        if (ad instanceof MaxAdView) ((MaxAdView) ad).loadAd();
        else if (ad instanceof MaxInterstitialAd) ((MaxInterstitialAd) ad).loadAd();
        else setPageLoading(page, false);
    }

    @Override
    protected void showPage(int page, Object loaded) {
        Object ad = ads[page];
        if (ad instanceof MaxInterstitialAd) ((MaxInterstitialAd) ad).showAd();
    }

    @Override
    protected View getPageView(int page) {
        return ads[page] instanceof MaxAdView ? (MaxAdView) ads[page] : null;
    }

    // Paid revenue goes to the attribution listeners.
    static void trackRevenue(MaxAdManager owner, Activity activity, MaxAd ad) {
        AppLogger.debug(owner.logTag, "revenue " + ad.getRevenue() + " " + ad.getAdUnitId());
        EventHub.dispatchRecord(ad.getNetworkName(), ad.getAdUnitId(), "USD", ad.getRevenue(), ad.getNetworkName());
    }

    /** MAX callbacks of one page. */
    private class PageListener implements MaxRewardedAdListener {
        final int page;

        PageListener(int page) {
            this.page = page;
        }

        @Override public void onAdLoaded(MaxAd ad) { onPageLoaded(page, ad, ad.getRevenue()); }
        @Override public void onAdLoadFailed(String adUnitId, int errorCode) { onPageFailed(page); }
        @Override public void onAdDisplayed(MaxAd ad) { AppLogger.debug(logTag, "displayed " + page); }
        @Override public void onAdHidden(MaxAd ad) { onPageHidden(page, false); }
        @Override public void onAdClicked(MaxAd ad) { AppLogger.debug(logTag, "clicked " + page); }
        @Override public void onAdDisplayFailed(MaxAd ad, int errorCode) { onPageHidden(page, true); }
        @Override public void onUserRewarded(MaxAd ad) { onPageRewarded(page); }
    }
}
