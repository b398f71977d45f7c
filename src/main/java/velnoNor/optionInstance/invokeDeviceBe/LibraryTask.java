/*
 * Runnable that, only in EXTENDED or STANDARD load mode, walks the list from
 * AdRegistry.getOrderedPlugins() in order and calls getName().hashCode() on each entry.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import java.util.ArrayList;

import app.ads.loader.MetricEntry;

class LibraryTask implements Runnable {
    @Override public void run() {
        if (AdRegistry.getLoadMode() == AdRequestMode.EXTENDED || AdRegistry.getLoadMode() == AdRequestMode.STANDARD) {
            ArrayList<MetricEntry> list = AdRegistry.getOrderedPlugins();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getName().hashCode();
            }
        }
    }
}
