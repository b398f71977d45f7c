/*
 * Gives startup code one entry point, init, which only calls AnalyticsTracker.start().
 */
package velnoNor.lifetimeCoDed.staSig.analytics;

import app.config.StringDecryptor;

public class LifecycleBootstrap {
    private static final String TAG = StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)-93);

    public static void  init() {
        AnalyticsTracker.start();
    }
}
