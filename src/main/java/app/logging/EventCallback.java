/*
 * Receives an event type, a boxed code that may be null and a message, as forwarded by
 * SdkState.dispatchEvent.
 */
package app.logging;

public interface EventCallback {
    void onEvent(String eventType, Integer code, String message);
}
