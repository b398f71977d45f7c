/*
 * Static shortcuts onto a CacheStore. Each overload without a store argument uses the store given
 * to setCache, or CacheStore.getInstance() while none is set. Each overload with a store argument
 * forwards straight to that store.
 */
package velnoNor.lifetimeCoDed.staSig.cache;

import androidx.annotation.NonNull;

public final class CacheUtils {

    private static CacheStore defaultCache;

    /**
     * This is checked on every call, so setCache(null) switches back to the default store.
     */
    private static CacheStore getCache() {
        return defaultCache == null ? CacheStore.getInstance() : defaultCache;
    }

    public static void setCache(CacheStore cache) {
        defaultCache = cache;
    }

    public static void clear() {
        clear(getCache());
    }

    public static Object remove(@NonNull String key) {
        return remove(key, getCache());
    }

    public static <T> T get(@NonNull String key) {
        return get(key, getCache());
    }

    public static void put(@NonNull String key, Object value) {
        put(key, value, getCache());
    }

    public static int size() {
        return size(getCache());
    }

    public static void clear(@NonNull CacheStore cache) {
        cache.clear();
    }

    public static Object remove(@NonNull String key, @NonNull CacheStore cache) {
        return cache.remove(key);
    }

    public static <T> T get(@NonNull String key, T fallback) {
        return get(key, fallback, getCache());
    }

    public static void put(@NonNull String key, Object value, int expireSeconds) {
        put(key, value, expireSeconds, getCache());
    }

    public static int size(@NonNull CacheStore cache) {
        return cache.size();
    }

    /**
     * A CacheStore passed as the second argument selects this overload rather than get(key,
     * fallback), because this one is the more specific of the two.
     */
    public static <T> T get(@NonNull String key, @NonNull CacheStore cache) {
        return cache.get(key);
    }

    public static void put(@NonNull String key, Object value, @NonNull CacheStore cache) {
        cache.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(@NonNull String key, T fallback, @NonNull CacheStore cache) {
        return cache.get(key, fallback);
    }

    public static void put(@NonNull String key, Object value, int expireSeconds, @NonNull CacheStore cache) {
        cache.put(key, value, expireSeconds);
    }
}
