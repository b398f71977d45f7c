package velnoNor.lifetimeCoDed.staSig.analytics;

/**
 * Base of the analytics SDK trackers; start() loads them, and each registers itself with ListenerDispatcher.
 */
public abstract class AnalyticsTracker extends AnalyticsListener {

    public static void start() {
        GameAnalyticsTracker.getInstance();
    }
}
