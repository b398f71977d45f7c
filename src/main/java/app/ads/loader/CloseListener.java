/*
 * Callback contract with separate notifications for dismissal and for closing.
 */
package app.ads.loader;

public interface CloseListener {
    void onDismissed();

    void onClosed();
}
