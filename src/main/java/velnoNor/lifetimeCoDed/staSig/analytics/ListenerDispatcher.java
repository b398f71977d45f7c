/*
 * Sends analytics and activity lifecycle calls to every registered AnalyticsListener. Listeners
 * are stored by key in one static map through registerListener. Each public on* method walks that
 * map and passes its arguments to the matching callback on each non-null listener. A listener that
 * throws is logged with its key and skipped, so the rest still get the call. Nothing here
 * synchronizes, so callers must keep registration and dispatch on one thread or guard them
 * themselves.
 */
package velnoNor.lifetimeCoDed.staSig.analytics;

import app.config.StringDecryptor;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import velnoNor.optionInstance.util.AppLogger;

public class ListenerDispatcher {
    /**
     * Log tag used for every warning this class writes.
     */
    private final static String TAG = StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)87, new byte[] {});

    /**
     * Keyed by the name given to registerListener, and putting an existing key replaces its
     * listener. HashMap defines no iteration order, so listeners must not depend on running before
     * or after one another.
     */
    private static HashMap<String, AnalyticsListener> listeners = new HashMap<>();
    /**
     * Every dispatch method below uses this loop shape: the entrySet view, a null check, and a
     * catch per entry. A callback must not register a new key while the loop runs. HashMap's
     * iterator fails fast, and the resulting ConcurrentModificationException comes from the for
     * statement, outside the per-listener catch, so it reaches the caller.
     */
    public static void  onCreate(Activity activity) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            // The catch sits inside the loop so one failing listener does not stop delivery to the
            // ones after it. Only Exception is caught, so an Error still propagates.
            try{
                if(listener != null) {
                    listener.onCreate(activity);
                }
            }catch(Exception e){
                // The entry key is appended to the message so the log shows which listener failed,
                // with the exception attached as the cause.
                AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)87) + entry.getKey(), e);
            }
        }
    }

    /**
     * Listeners that keep the default onResume from AnalyticsListener do nothing here.
     */
    public static void  onResume(Activity activity) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onResume(activity);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)87, new byte[] {}) + entry.getKey(), e);
            }
        }
    }

    /**
     * The duration is passed on unchanged as a long; this class neither checks its sign nor
     * converts its unit.
     */
    public static void  onEventDuration(String label, long duration) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onEventDuration(label, duration);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)87, new byte[] {}) + entry.getKey(), e);
            }
        }
    }

    /**
     * onKeyValue is abstract in AnalyticsListener, so every registered listener handles it. The
     * key and value are forwarded as given, null included.
     */
    public static void  onKeyValue(String key, String value) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onKeyValue(key, value);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte)87, new byte[] {}, new byte[] {}) + entry.getKey(), e);
            }
        }
    }

    /**
     * Also abstract, so each listener receives it; the value is not range-checked here.
     */
    public static void  onProgress(String key, int value) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onProgress(key, value);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte)87, new byte[] {}, new byte[] {}) + entry.getKey(), e);
            }
        }
    }

    /**
     * The screen name is forwarded as is; this class keeps no record of the current screen.
     */
    public static void  onScreenName(String screenName) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onScreenName(screenName);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)87, new byte[] {}) + entry.getKey(), e);
            }
        }
    }

    /**
     * Only notifies listeners; this class holds no session state of its own to end.
     */
    public static void  onSessionEnd(String key) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onSessionEnd(key);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)87, new byte[] {}) + entry.getKey(), e);
            }
        }
    }

    public static void  onMessage(String eventId, String message) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onMessage(eventId, message);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)87) + entry.getKey(), e);
            }
        }
    }

    /**
     * The label reaches each listener untouched; matching it to an earlier start is left to the
     * listener.
     */
    public static void  onStopTrack(String label) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onStopTrack(label);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)87) + entry.getKey(), e);
            }
        }
    }

    /**
     * The argument named data here arrives in the listener's params parameter; its format is left
     * to each listener.
     */
    public static void  onEventParams(String eventId, String data) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onEventParams(eventId, data);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)87, new byte[] {}) + entry.getKey(), e);
            }
        }
    }

    /**
     * Stores the listener under the key unless the key is null or empty (TextUtils.isEmpty covers
     * both) or the listener is null. Those calls only log a warning and leave the map unchanged.
     * For example, registering "a" twice keeps only the second listener.
     */
    public static void registerListener(String key, AnalyticsListener listener) {
        if(TextUtils.isEmpty(key) || listener == null)
            AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)87,
                    new byte[] {}));
        else
            listeners.put(key, listener);
    }

    /**
     * onInit is abstract, so every listener must handle it. It receives whatever Activity the
     * caller passes, and this class does not track whether init already ran.
     */
    public static void  onInit(Activity activity) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onInit(activity);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte)87, new byte[] {}, new byte[] {}) + entry.getKey(), e);
            }
        }
    }

    /**
     * Listeners stay registered after this call; nothing here removes map entries.
     */
    public static void  onDestroy(Activity activity) {
        Set<Map.Entry<String, AnalyticsListener>> set = listeners.entrySet();
        AnalyticsListener listener = null;
        for(Map.Entry<String, AnalyticsListener> entry : set){
            listener = entry.getValue();
            try{
                if(listener != null) {
                    listener.onDestroy(activity);
                }
            }catch(Exception e){
                AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)87, new byte[] {}) + entry.getKey(), e);
            }
        }
    }
}
