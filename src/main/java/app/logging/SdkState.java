/*
 * Holds process-wide static state: device, app, session and user ids, a token and a single event
 * listener, each read and replaced through plain getters and setters. getDeviceId defers to
 * coverDereference when no device id is stored, and dispatchEvent forwards events to whichever
 * listener was set last.
 */
package app.logging;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.util.AppLogger;
import app.config.StringDecryptor;

public class SdkState {

    private static final String logTag = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xA5);

    /**
     * Starts empty, so getDeviceId uses the fallback until setDeviceId stores a non-empty value;
     * storing null or an empty string brings the fallback back.
     */
    private static String deviceId = "";
    private static String appId = "";
    private static String sessionId = "";
    private static String userId = "";
    private static EventCallback eventListener = null;
    private static String token = StringDecryptor.decryptWithSeed((byte) 0xA5, new byte[]{}, new byte[]{});

    // Falls back to the device id when no id was set.
    public static String getDeviceId() {
        if (deviceId == null || deviceId.isEmpty()) {
            AppLogger.debug(logTag, StringDecryptor.decryptWithSeed((byte) 0xA5, new byte[]{}, new byte[]{}));
            // The fallback id is not stored, so each call without a stored id logs and queries
            // again.
            return coverDereference.getDeviceId();
        }

        return deviceId;
    }

    public static void setDeviceId(String uuid) {
        deviceId = uuid;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        SdkState.appId = appId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        SdkState.sessionId = sessionId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        SdkState.userId = userId;
    }

    public static void setEventListener(EventCallback listener) {
        eventListener = listener;
    }

    public static void dispatchEvent(String eventType, Integer code, String message) {
        // Read once into a local, so the null check and the call see the same listener even if it
        // is replaced in between.
        EventCallback listener = eventListener;
        if (listener != null) {
            listener.onEvent(eventType, code, message);
        }
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        SdkState.token = token;
    }
}
