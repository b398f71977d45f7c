/*
 * Runnable that clears AdRegistry.pluginHolder when it exists and then always calls
 * AdModuleManager.shutdown.
 */
package velnoNor.optionInstance.invokeDeviceBe;

class ShutdownRunnable implements Runnable {
    @Override
    public void run() {
        ItemStore plugHolder = AdRegistry.pluginHolder;
        if (plugHolder != null) {
            plugHolder.clear();
        }
        AdModuleManager.shutdown();
    }
}
