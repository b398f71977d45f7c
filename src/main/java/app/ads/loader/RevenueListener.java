/*
 * Forwards each AppLovin MAX paid-revenue event to MaxAdManager.trackRevenue with the stored owner
 * and activity, exactly as PaidRevenueListener does.
 */
package app.ads.loader;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class RevenueListener implements MaxAdRevenueListener {
    final MaxAdManager owner;
    final Activity activity;

    RevenueListener(MaxAdManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        MaxAdManager.trackRevenue(this.owner, this.activity, ad);
    }
}
