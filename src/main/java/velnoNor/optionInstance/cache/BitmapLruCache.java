/*
 * Measures cached bitmaps in kilobytes, so an LruCache2 built with a kilobyte budget bounds memory
 * rather than entry count. ImageCache builds it and passes itself as owner.
 */
package velnoNor.optionInstance.cache;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;

import velnoNor.optionInstance.util.DeviceUtils;

class BitmapLruCache extends LruCache2<String, Bitmap> {

    final ImageCache owner;

    BitmapLruCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @SuppressLint("NewApi")
    @Override
    protected int sizeOf(String key, Bitmap value) {
        super.sizeOf(key, value);

        // The cache size will be measured in kilobytes rather than
        // number of items.
        if (DeviceUtils.getSdkInt() < Build.VERSION_CODES.HONEYCOMB) {
            // Before Honeycomb, getByteCount is unavailable, so the size is row bytes times
            // height. For example, a 100x100 ARGB_8888 bitmap gives 400*100/1024 = 39 KB.
            return value.getRowBytes() * value.getHeight() / 1024;
        }
        return value.getByteCount() / 1024;
    }
}
