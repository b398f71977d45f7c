/*
 * Single-method callback contract; implementers react in onExpired.
 */
package app.ads.loader;

public interface ExpiryListener {
    void onExpired();
}
