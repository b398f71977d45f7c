/*
 * PairCallback that passes each received key and value, unchanged, to
 * RemoteSettings.setCachedValue.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import velnoNor.lifetimeCoDed.device.PairCallback;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;

class CachedValueCallback implements PairCallback {
    @Override public void onResult(String key, String value) { RemoteSettings.setCachedValue(key, value); }
}
