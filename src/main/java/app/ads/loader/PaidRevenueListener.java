/*
 * Passes each AppLovin MAX paid-revenue event to the static MaxAdManager.trackRevenue, together
 * with the owner and the activity captured at construction.
 */
package app.ads.loader;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class PaidRevenueListener implements MaxAdRevenueListener {
    final MaxAdManager owner;
    final Activity activity;

    PaidRevenueListener(MaxAdManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        MaxAdManager.trackRevenue(this.owner, this.activity, ad);
    }
}
