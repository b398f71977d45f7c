/*
 * Callback that receives one result as a key and a value.
 */
package velnoNor.lifetimeCoDed.device;

public interface PairCallback {
  void onResult(String key, String value);
}
