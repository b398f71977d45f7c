package velnoNor.lifetimeCoDed.staSig.analytics;

import android.app.Activity;

public abstract class AnalyticsListener {
    abstract void onPause(Activity activity);
    abstract void onKeyValue(String pkgName, String type);
    abstract void onProgress(String pkgName, int type);

    void onCreate(Activity activity){}
    void onResume(Activity activity) {}
    void onEventDuration(String pkgName, long duration){}
    void onScreenName(String pkgName){}
    void onSessionEnd(String pkgName){}
    void onMessage(String pkgName, String type) {}
    void onStopTrack(String pkgName) {}
    void onEventParams(String pkgName, String type){}
    void onDestroy(Activity activity){}
}
