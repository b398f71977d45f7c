/*
 * Runnable that logs two messages, the second including the key and value, and then records the
 * value as the priority for that key in AdRegistry.pluginPriorities.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import java.util.HashMap;

import velnoNor.optionInstance.util.AppLogger;

class MapPutTask implements Runnable {
    final String key; final int value;
    MapPutTask(String key, int value) { this.key = key; this.value = value; }
    @Override public void run() {
        AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -102), StringDecryptor.decryptWithSeed((byte) -102, new byte[]{}, new byte[]{}));
        AppLogger.debug(AdModuleManager.logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -102, new byte[]{}) + key + StringDecryptor.decryptWithSeed((byte) -102, new byte[]{}, new byte[]{}) + value);
        // The map is created lazily the first time a task runs, so other code must not assume
        // pluginPriorities is non-null before then.
        if (AdRegistry.pluginPriorities == null) AdRegistry.pluginPriorities = new HashMap<>();
        // A repeated key overwrites the earlier priority. HashMap also accepts a null key.
        AdRegistry.pluginPriorities.put(key, value);
    }
}
