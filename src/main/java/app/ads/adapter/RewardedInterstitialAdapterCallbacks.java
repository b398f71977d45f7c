/*
 * Provides two deprecated static hooks that take a rewarded interstitial adapter listener for its
 * start and completion; both bodies are empty, so that listener is never called.
 */
package app.ads.adapter;

import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;

/**
 * No-op rewarded interstitial adapter callback hooks.
 */
public final class RewardedInterstitialAdapterCallbacks {

    @Deprecated
    public static void notifyRewardedInterstitialStarted(MaxRewardedInterstitialAdapterListener listener) {
    }

    @Deprecated
    public static void notifyRewardedInterstitialCompleted(MaxRewardedInterstitialAdapterListener listener) {
    }
}
