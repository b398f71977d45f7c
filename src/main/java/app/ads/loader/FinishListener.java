/*
 * Single-method callback contract; implementers react in onFinished.
 */
package app.ads.loader;

public interface FinishListener {
    void onFinished();
}
