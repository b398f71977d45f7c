// Stand-in for AppLovin MAX's adapter listener type (used only as a parameter type).
package com.applovin.mediation.adapter.listeners;

public interface MaxRewardedInterstitialAdapterListener {
}
