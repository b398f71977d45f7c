/*
 * Provides two deprecated static hooks that take a rewarded adapter listener; both bodies are
 * empty, so the listener is never called.
 */
package app.ads.adapter;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

/**
 * No-op rewarded adapter callback hooks.
 */
public final class RewardedAdapterCallbacks {

    @Deprecated
    public static void notifyRewardedAdapterStarted(MaxRewardedAdapterListener listener) {
    }

    @Deprecated
    public static void notifyRewardedAdapterCompleted(MaxRewardedAdapterListener listener) {
    }
}
