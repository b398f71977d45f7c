/*
 * Callback with three load outcomes: failed, cancelled or succeeded.
 */
package app.ads.loader;

public interface LoadCallback {
    void onLoadFailed();

    void onLoadCancelled();

    void onLoadSucceeded();
}
