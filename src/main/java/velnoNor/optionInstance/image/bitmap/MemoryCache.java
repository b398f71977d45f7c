/*
 * Bitmap memory cache that wraps a BitmapLruCache whose capacity is in kilobytes, set either
 * explicitly or to one eighth of the maximum heap.
 */
package velnoNor.optionInstance.image.bitmap;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import velnoNor.optionInstance.cache.LruCache2;

/*
* 位图内存缓存
* */
public final class MemoryCache {
    private LruCache2<String, Bitmap> lruCache;

    //默认：占据1/8堆内存的缓存
    public MemoryCache() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // maxMemory is in bytes; a 256 MB heap gives 262144 KB, and dividing by 8 gives 32768 KB.
        int maxMemorySize = (int) (maxMemory / 1024L) / 8;
        createLruCache(maxMemorySize);
    }

    //指定大小(KB)的缓存
    public MemoryCache(int sizeInKb) {
        createLruCache(sizeInKb);
    }

    //创建指定大小的LruCache
    @SuppressLint("NewApi")
    private void createLruCache(int sizeInKb) {
        lruCache = new BitmapLruCache(this, sizeInKb);
    }

    //获取一个缓存
    public Bitmap get(String key) {
        return lruCache.get(key);
    }

    //添加一个缓存
    public void put(String key, Bitmap bitmap) {
        // Keeps the first bitmap stored for a key; a second put with the same key is ignored
        // rather than replacing it.
        if (get(key) == null) {
            lruCache.put(key, bitmap);
        }
    }
}
