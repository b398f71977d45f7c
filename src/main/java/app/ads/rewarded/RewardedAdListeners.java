/*
 * Provides two deprecated static hooks that take a rewarded ad listener and the ad itself; both
 * bodies are empty, so the listener receives no call and the ad is never read.
 */
package app.ads.rewarded;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * No-op rewarded ad listener hooks.
 */
public final class RewardedAdListeners {

    @Deprecated
    public static void notifyRewardedAdStarted(MaxRewardedAdListener listener, @NonNull MaxAd ad) {
    }

    @Deprecated
    public static void notifyRewardedAdCompleted(MaxRewardedAdListener listener, @NonNull MaxAd ad) {
    }
}
