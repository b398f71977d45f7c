/*
 * Holds bitmaps in memory under string keys, backed by a BitmapLruCache whose budget is in
 * kilobytes.
 */
package velnoNor.optionInstance.cache;

import android.graphics.Bitmap;

public class ImageCache {
    private LruCache2<String, Bitmap> cache;

    /**
     * For example, a 256 MB heap limit is 262144 KB, so the budget is 32768 KB.
     */
    public ImageCache() {
        // Default size: one eighth of the maximum heap, in kilobytes
        initCache((int) (Runtime.getRuntime().maxMemory() / 1024L) / 8);
    }

    public ImageCache(int maxCacheKb) {
        initCache(maxCacheKb);
    }

    private void initCache(int maxCacheKb) {
        cache = new BitmapLruCache(this, maxCacheKb);
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        // Stores only when the key is absent, so an existing bitmap is kept and a second put with
        // the same key is ignored.
        if (get(key) == null) {
            cache.put(key, bitmap);
        }
    }


}
