package velnoNor.lifetimeCoDed.staSig.analytics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Test only: an analytics listener that records the events the dispatcher hands on, as "key=value" and "key:duration". */
public class RecordingListener extends AnalyticsListener {
    public final List<String> calls = new ArrayList<>();

    @Override void onInit(Activity activity) { }
    @Override void onKeyValue(String key, String value) { calls.add(key + "=" + value); }
    @Override void onProgress(String key, int value) { }
    @Override void onEventDuration(String key, long duration) { calls.add(key + ":" + duration); }
}
