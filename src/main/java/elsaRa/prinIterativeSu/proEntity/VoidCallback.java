/*
 * Single-method callback that signals completion, with no arguments or result.
 */
package elsaRa.prinIterativeSu.proEntity;

public interface VoidCallback {
    void onComplete();
}
