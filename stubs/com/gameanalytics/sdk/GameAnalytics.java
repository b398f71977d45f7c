// Stand-in for the GameAnalytics SDK (outside code, not available here).
// Plain: accepts the calls and logs each through android.util.Log (tag "GameAnalytics").
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void configureBuild(String build) { Log.d(TAG, "configureBuild " + build); }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        Log.d(TAG, "initialize " + gameKey);
    }

    public static void addDesignEvent(String eventId) { Log.d(TAG, "addDesignEvent " + eventId); }

    public static void addDesignEvent(String eventId, double value) {
        Log.d(TAG, "addDesignEvent " + eventId + " " + value);
    }
}
