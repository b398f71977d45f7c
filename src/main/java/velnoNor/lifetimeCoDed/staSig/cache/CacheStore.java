/*
 * Keeps named, process-wide LRU caches whose values can carry an expiry time. getInstance creates
 * one store per key and holds it in a static map. Values are wrapped in CacheEntry with an
 * absolute expiry in milliseconds, and an expired entry is dropped only when get finds it.
 */
package velnoNor.lifetimeCoDed.staSig.cache;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.Map;

public final class CacheStore implements CacheConstants {
    private final LruCache<String, CacheEntry> cache;
    private final String key;
    /**
     * This is an entry count, because the LruCache is built without a sizeOf override and so
     * counts each entry as 1.
     */
    private static final int DEFAULT_SIZE = 1024 * 1024;
    private static final Map<String, CacheStore> INSTANCES = new HashMap<>();

    private CacheStore(String key, LruCache<String, CacheEntry> cache) {
        this.key = key;
        this.cache = cache;
    }

    /**
     * The size doubles as the key, so calling getInstance(100) twice gives the same store.
     */
    public static CacheStore getInstance(int size) {
        return getInstance(String.valueOf(size), size);
    }

    public static CacheStore getInstance() {
        return getInstance(DEFAULT_SIZE);
    }


    /**
     * An existing store for key is returned unchanged, so a later call with a different size keeps
     * the first size.
     */
    public static CacheStore getInstance(String key, int size) {
        CacheStore instance = INSTANCES.get(key);
        if (instance == null) {
            synchronized (CacheStore.class) {
                instance = INSTANCES.get(key);
                if (instance == null) {
                    instance = new CacheStore(key, new LruCache<>(size));
                    INSTANCES.put(key, instance);
                }
            }
        }
        return instance;
    }

    public void clear() {
        cache.evictAll();
    }
    /**
     * Returns the stored value even if that value has already expired.
     */
    public Object remove(@NonNull String key) {
        CacheEntry entry = cache.remove(key);
        return entry == null ? null : entry.value;
    }

    public <T> T get(@NonNull String key) {
        return get(key, null);
    }

    public void put(@NonNull String key, Object value) {
        put(key, value, -1);
    }

    public int size() {
        return cache.size();
    }


    @Override
    public String toString() {
        return key + StringDecryptor.decryptWithTrailingSeed(new byte[] { },
                new byte[] { },
                (byte) -7) + Integer.toHexString(this.hashCode());
    }


    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull String key, T fallback) {
        CacheEntry entry = cache.get(key);
        if (entry == null) {
            return fallback;
        }

        // An expiresAt of -1 means no expiry. An expired entry is removed here and the fallback is
        // returned instead; for example, an entry with expiresAt 61000 that is read at time 61001.
        if (entry.expiresAt != -1 && entry.expiresAt < System.currentTimeMillis()) {
            cache.remove(key);
            return fallback;
        }
        return (T) entry.value;
    }

    public void put(@NonNull String key, Object value, int expireSeconds) {

        // A null value is ignored, and any existing entry under key stays in place.
        if (value == null) {
            return;
        }
        // Negative seconds mean no expiry. The 1000L keeps the product in long, so a span such as
        // 3,000,000 seconds does not overflow int.
        long expiresAt = expireSeconds < 0 ? -1 : System.currentTimeMillis() + (expireSeconds*1000L);
        cache.put(key, new CacheEntry(expiresAt, value));
    }


}
