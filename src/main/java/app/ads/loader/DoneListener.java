/*
 * Single-method callback contract; implementers react in onDone.
 */
package app.ads.loader;

public interface DoneListener {
    void onDone();
}
