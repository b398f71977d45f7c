// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd: the ad a load delivers (no real creative).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
