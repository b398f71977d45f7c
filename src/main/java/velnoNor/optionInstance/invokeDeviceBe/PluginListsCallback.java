/*
 * MessageListener that ignores the content of each response. On every message it logs and then
 * calls AdRegistry.loadConfigLists, so any reply reloads the configuration lists.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.staSig.coDefaultConnection.MessageListener;
import velnoNor.optionInstance.util.AppLogger;

class PluginListsCallback implements MessageListener {
    PluginListsCallback() {
    }

    @Override
    public void onMessage(String resp) {
        AppLogger.debug(StringDecryptor.decryptWithSeed((byte) -44, new byte[0], new byte[0]), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) -44));
        AdRegistry.loadConfigLists();
    }
}
