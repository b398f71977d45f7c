package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.loader.AdController;
import app.ads.loader.MaxAdManager;
import app.ads.loader.MetricEntry;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The ad registry: the network controllers by name, the activity they show on, their score-ordered plugin list,
 * and the main-thread helpers the ad modules post through.
 */
public class AdRegistry {
    public static String logTag = AdRegistry.class.getName();
    public static final Map<String, AdController> plugins = new LinkedHashMap<>();
    public static Activity activity;
    public static ItemStore pluginHolder = new ItemStore();
    public static HashMap<String, Integer> pluginPriorities = new HashMap<>();
    public static boolean ready, sandboxed, checked, loaded;
    private static final ArrayList<MetricEntry> entries = new ArrayList<>();
    private static AdRequestMode loadMode = AdRequestMode.DEFAULT_ORDER;
    private static int refCount = 0;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    static {
        register(new MaxAdManager());
    }

    public static void register(AdController controller) {
        plugins.put(controller.getSlotKey(), controller);
        pluginHolder.add(controller.getSlotKey());
    }

    // No trial window is given anywhere in the app: the gate stays closed.
    public static boolean isTrialValid() {
        AppLogger.debug(logTag, "isTrialValid: false");
        return false;
    }

    // No ad time window is given anywhere in the app: the gate stays closed.
    public static boolean isTimeValid() {
        AppLogger.debug(logTag, "isTimeValid: false");
        return false;
    }

    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    // Posted to the main thread; a failing task is logged.
    public static void runOnUiSafe(final Runnable task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    AppLogger.warn(logTag, e.getMessage());
                }
            }
        });
    }

    public static void runOnUiDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(new RunnableWrapperTask(task), delayMillis);
    }

    public static AdRequestMode getLoadMode() {
        return loadMode;
    }

    // One entry per registered controller, weighted by the plugin priorities; ordered mode once they are weighted.
    public static synchronized void loadConfigLists() {
        for (String name : plugins.keySet()) {
            if (find(name) == null) entries.add(new MetricEntry(name));
        }
        for (Map.Entry<String, Integer> e : pluginPriorities.entrySet()) {
            MetricEntry entry = find(e.getKey());
            if (entry != null && e.getValue() != null) entry.setCount(e.getValue());
        }
        boolean weighted = false;
        for (MetricEntry entry : entries) weighted |= !entry.isPristine();
        loadMode = weighted ? AdRequestMode.ORDERED : AdRequestMode.DEFAULT_ORDER;
        loaded = true;
        AppLogger.debug(logTag, "plugin lists: " + entries + " mode " + loadMode);
    }

    static synchronized MetricEntry find(String name) {
        for (MetricEntry entry : entries) {
            if (entry.getName().equals(name)) return entry;
        }
        return null;
    }

    static synchronized ArrayList<MetricEntry> entries() {
        return entries;
    }

    // Entries ordered by how far each one's share of shows falls behind its target share.
    public static synchronized ArrayList<MetricEntry> getOrderedPlugins() {
        double totalCount = 0, totalHits = 0;
        for (MetricEntry entry : entries) {
            totalCount += entry.getCount();
            totalHits += entry.getHits();
        }
        for (MetricEntry entry : entries) {
            entry.computeRatio(totalCount);
            entry.computeScore(totalHits);
        }
        ArrayList<MetricEntry> ordered = new ArrayList<>(entries);
        Collections.sort(ordered);
        return ordered;
    }

    public static synchronized void incrementRef() {
        refCount++;
    }
}
