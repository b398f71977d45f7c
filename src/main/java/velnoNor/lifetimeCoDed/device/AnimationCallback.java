/*
 * Declares a single no-argument callback, onComplete, for completion notifications.
 */
package velnoNor.lifetimeCoDed.device;

public interface AnimationCallback {
    void onComplete();
}
