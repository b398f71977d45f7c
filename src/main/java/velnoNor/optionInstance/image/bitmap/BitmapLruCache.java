/*
 * Counts each cached Bitmap by its memory size in kilobytes, so the KB capacity that MemoryCache
 * passes to LruCache2 limits bitmap memory rather than the number of entries.
 */
package velnoNor.optionInstance.image.bitmap;

import android.graphics.Bitmap;
import android.os.Build;

import velnoNor.optionInstance.cache.LruCache2;
import velnoNor.optionInstance.util.DeviceUtils;

//自定义LruCache,根据对应条目所占内存的大小,缓存指定大小的位图
class BitmapLruCache extends LruCache2<String, Bitmap> {

    final MemoryCache owner;

    BitmapLruCache(MemoryCache memoryCache, int sizeInKb) {
        super(sizeInKb);
        owner = memoryCache;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // From API 12 getByteCount is used, otherwise row bytes times height; a 100x100 ARGB_8888
        // bitmap is 40000 bytes, so 39 after integer division, and anything under 1024 bytes
        // counts as 0.
        int size = DeviceUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB_MR1? bitmap.getByteCount(): bitmap.getRowBytes() * bitmap.getHeight();
        return size / 1024;
    }
}
