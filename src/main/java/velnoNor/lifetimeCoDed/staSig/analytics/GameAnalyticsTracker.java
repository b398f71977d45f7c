/*
 * Forwards the app's analytics callbacks to the GameAnalytics SDK as design events, using one
 * shared instance that registers itself with ListenerDispatcher when the class loads. The
 * initialized flag is the only mutable state: onInit sets it once both SDK credentials are found
 * in settings, and every event method checks it through isTrackable, so events are dropped until
 * onInit has succeeded. Key/value events are truncated and passed through sanitizeName before they
 * are joined into a single event name.
 */
package velnoNor.lifetimeCoDed.staSig.analytics;

import app.config.StringDecryptor;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.util.AppLogger;

public class GameAnalyticsTracker extends AnalyticsTracker {

    /**
     * Log tag used by every logging call in this class.
     */
    private static final String TAG =  StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70);

    public static final String ENCODED_TEXT_1 = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70);
    public static final String ENCODED_TEXT_2 = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{});
    public static final String ENCODED_TEXT_3 = StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_4 = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{});
    public static final String ENCODED_TEXT_5 = StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_6 = StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_7 = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{});
    public static final String ENCODED_TEXT_8 = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70);
    public static final String ENCODED_TEXT_9 = StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{});

    /**
     * Built eagerly when the class loads, so the constructor's listener registration happens once,
     * on first use of the class.
     */
    private static final GameAnalyticsTracker INSTANCE = new GameAnalyticsTracker();
    /**
     * Set to true only in onInit, after both the app id and key are non-empty; nothing shown here
     * sets it back to false.
     */
    private boolean initialized = false;

    private GameAnalyticsTracker(){
        // Registers this instance with ListenerDispatcher under a decrypted name so dispatched
        // analytics callbacks reach it.
        ListenerDispatcher.registerListener(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{}), this);
    }

    public static GameAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    // Replaces every character outside the allowed set with '_'.
    public static String sanitizeName(String name) {
        // Null or empty input logs an error and returns "", which onKeyValue treats as "no value"
        // and leaves off the event name.
        if(TextUtils.isEmpty(name)) {
            AppLogger.error(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70));
            return "";
        }

        String allowedChars = StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{});
        String resultName = name;

        // Scans the unchanged input but edits resultName; replace(char, char) swaps every copy of
        // a character at once, so a repeated bad character is handled on its first hit, e.g. "a b
        // c" becomes "a_b_c" if space is not allowed.
        for(int i = 0; i < name.length(); i++) {
            String tempCh = String.valueOf(name.charAt(i));
            if(!allowedChars.contains(tempCh)) {
                AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{}) + tempCh);
                resultName = resultName.replace(name.charAt(i),'_');
            }
        }

        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}) + resultName);
        return resultName;
    }

    @Override
    public void onEventDuration(String event, long duration) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70));
        if(true == isTrackable(event)) {
            // The duration is joined to the event name with a decrypted separator, so the duration
            // becomes part of the design event's name.
            GameAnalytics.addDesignEvent(event + StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}) + duration);
        }
    }

    @Override
    public void onKeyValue(String key, String value) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70));
        if(true == isTrackable(key)) {
            String tmpValue = value;
            // Cuts the value to 32 characters before sanitizing, and sanitizing keeps the length,
            // so a 40-character value adds at most 32 characters.
            if(!TextUtils.isEmpty(tmpValue) && tmpValue.length() > 32){
                tmpValue = tmpValue.substring(0, 32);
            }

            tmpValue = sanitizeName(tmpValue);
            AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}) + tmpValue);

            String tmpKey = sanitizeName(key);

            String eventName = tmpKey;
            // When the value is null, empty or reduced to "", the event name is only the sanitized
            // key.
            if(!TextUtils.isEmpty(tmpValue)) {
                eventName += StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}) + tmpValue;
            }

            GameAnalytics.addDesignEvent(eventName);
            AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}) + eventName);
        }
    }

    @Override
    public void onProgress(String eventId, int value) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70));
        if(true == isTrackable(eventId)) {
            // This overload sends the int as the design event's numeric value instead of adding it
            // to the name.
            GameAnalytics.addDesignEvent(eventId, value);
        }
    }

    @Override
    public void onScreenName(String screenName) {
        // Screen names are only logged; no event is sent.
        AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{}));
    }

    /**
     * True only when onInit has succeeded and AnalyticsManager.isLocationAllowed returns false for
     * this event; before onInit every event is dropped.
     */
    public boolean isTrackable(String event)
    {
        if(false == initialized){
            return false;
        }

        if(true == AnalyticsManager.isLocationAllowed(event)){
            return false;
        }

        return true;
    }

    @Override
    public void onMessage(String eventId, String message) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}));
        if(true == isTrackable(eventId)) {
            // Only the event id is sent; the message is not forwarded.
            GameAnalytics.addDesignEvent(eventId);
        }
    }

    @Override
    public void onEventParams(String eventId, String params) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{}));
        if(true == isTrackable(eventId)) {
            // The params string is dropped; only the id reaches GameAnalytics.
            GameAnalytics.addDesignEvent(eventId);
        }
    }

    @Override
    public void onInit(Activity activity) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}));
        try{
            String appId = coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}));
            String appKey = coverDereference.getSetting(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70));

            // Returns without setting initialized, so every event method stays a no-op.
            if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey))
            {
                return;
            }

            initialized = true;

            String channelId = coverDereference.getSetting(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{}));
            int buildNumber = coverDereference.getConfigInt();

            String build = channelId;
            // The build number is added only when positive: channel "C" with build 7 gives "C",
            // separator, "7", while 0 leaves "C".
            if(buildNumber > 0)
            {
                build = build + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{}) + buildNumber;
            }

            String packageName = activity.getPackageName();
            PackageInfo pinfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            // Puts the app's versionName first, so the final build string is versionName,
            // separator, then the channel part.
            build = pinfo.versionName + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte)-70, new byte[]{}) + build;

            // The build is configured before initialize so it applies to this SDK session.
            GameAnalytics.configureBuild(build);

            GameAnalytics.initialize(activity, appId, appKey);
            AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte)-70, new byte[]{}, new byte[]{}) + appId);
            // The secret key itself is not written to the log.
            AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-70) + "***");
        } catch (Exception e) {
            // Any failure here, such as getPackageInfo not finding the package, is logged with its
            // message and not rethrown.
            AppLogger.warn(TAG, e.getMessage());
        }
    }
}
