/*
 * Defines the callbacks an analytics backend receives from ListenerDispatcher: onInit, onKeyValue
 * and onProgress must be implemented, while the rest default to doing nothing. Every method is
 * package-private, so only subclasses in this package can override them.
 */
package velnoNor.lifetimeCoDed.staSig.analytics;

import android.app.Activity;

public abstract class AnalyticsListener {
    abstract void onInit(Activity activity);
    abstract void onKeyValue(String key, String value);
    abstract void onProgress(String key, int value);

    void onCreate(Activity activity){}
    void onResume(Activity activity) {}
    void onEventDuration(String key, long duration){}
    void onScreenName(String screenName){}
    void onSessionEnd(String key){}
    void onMessage(String eventId, String message) {}
    void onStopTrack(String label) {}
    void onEventParams(String eventId, String params){}
    void onDestroy(Activity activity){}
}
