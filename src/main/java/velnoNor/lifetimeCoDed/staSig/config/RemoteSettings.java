package velnoNor.lifetimeCoDed.staSig.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remote flags with their defaults. Values handed over by the server (setCachedValue) are kept in
 * memory; each flag reads its own entry and falls back to its default.
 */
public final class RemoteSettings {

    private static final Map<String, String> cache = new ConcurrentHashMap<>();

    private RemoteSettings() {
    }

    public static void setCachedValue(String key, String value) {
        if (key == null) return;
        if (value == null) cache.remove(key); else cache.put(key, value);
    }

    public static String getCachedOrDefault(String key, String def) {
        String value = key == null ? null : cache.get(key);
        return value != null ? value : def;
    }

    /** Like getCachedOrDefault, but an empty server value also counts as unset. */
    public static String resolveCachedOrDefault(String key, String def) {
        String value = getCachedOrDefault(key, null);
        return value == null || value.isEmpty() ? def : value;
    }

    public static String getString(String key, String def) {
        return getCachedOrDefault(key, def);
    }

    public static int getInt(String key, int def) {
        try {
            return Integer.parseInt(resolveCachedOrDefault(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float getFloat(String key, float def) {
        try {
            return Float.parseFloat(resolveCachedOrDefault(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean getConfig(String key, boolean def) {
        return Boolean.parseBoolean(resolveCachedOrDefault(key, String.valueOf(def)).trim());
    }

    public static boolean isFlag02() { return getConfig("flag02", false); }
    public static boolean isFlag03() { return getConfig("flag03", false); }
    public static boolean isFlag04() { return getConfig("flag04", false); }
    public static boolean isFlag05() { return getConfig("flag05", false); }
    public static boolean isFlag20() { return getConfig("flag20", false); }
    public static boolean isFlag21() { return getConfig("flag21", true); }
    public static boolean isFlag24() { return getConfig("flag24", false); }
    public static boolean isFlag26() { return getConfig("flag26", false); }
    public static boolean isFlag28() { return getConfig("flag28", false); }
    public static boolean isFlag29() { return getConfig("flag29", false); }
    public static boolean isFlag34() { return getConfig("flag34", false); }
    public static boolean isFlag45() { return getConfig("flag45", false); }
    public static boolean isForcedForType0() { return getConfig("forcedType0", false); }
    public static boolean isForcedForType1() { return getConfig("forcedType1", false); }
    public static boolean isForcedForType2() { return getConfig("forcedType2", false); }
    public static boolean isForcedForType3() { return getConfig("forcedType3", false); }
    public static boolean isType6Enabled() { return getConfig("type6Enabled", false); }
    public static boolean isLoadIntervalEnabled() { return getConfig("loadIntervalEnabled", false); }
    public static boolean isSessionFallbackEnabled() { return getConfig("sessionFallback", false); }
    public static boolean isPollResetEnabled() { return getConfig("pollReset", false); }
    public static int getLimit08() { return getInt("limit08", 0); }
    public static int getRetryCount() { return getInt("retryCount", 0); }
    public static int getRandomPercent() { return getInt("randomPercent", 0); }
    public static long getLoadInterval() { return getInt("loadInterval", 0) * 1000L; }
    public static float getRatio04() { return getFloat("ratio04", 0f); }
    public static float getRatio09() { return getFloat("ratio09", 0f); }
    public static float getRatio18() { return getFloat("ratio18", 0f); }
}
