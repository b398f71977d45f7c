/*
 * Callback with a single no-argument notification method, onEvent.
 */
package app.core.device.orientation;

public interface ScreenCallback {
  void onEvent();
}
