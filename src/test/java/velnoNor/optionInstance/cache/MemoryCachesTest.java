package velnoNor.optionInstance.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velnoNor.optionInstance.image.bitmap.MemoryCache;

@RunWith(RobolectricTestRunner.class)
public class MemoryCachesTest {

    @Test
    public void putGetAndEvictTheLeastRecentlyUsedBySize() {
        LruCache2<String, String> lru = new LruCache2<String, String>(10) {
            @Override
            protected int sizeOf(String key, String value) { return value.length(); }
        };
        lru.put("a", "1234");
        lru.put("b", "1234");
        assertEquals("1234", lru.get("a")); // "a" is now the most recent
        lru.put("c", "1234");
        assertNull(lru.get("b"));
        assertNotNull(lru.get("a"));
        assertEquals(8, lru.getSize());
        assertEquals(1, lru.getEvictionCount());

        // bitmaps are counted in KB: 64x64 ARGB = 16 KB, so a 40 KB cache holds two
        MemoryCache bitmaps = new MemoryCache(40);
        Bitmap first = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmaps.put("1", first);
        bitmaps.put("2", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        assertSame(first, bitmaps.get("1"));
        bitmaps.put("3", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        assertNull(bitmaps.get("2"));
        assertSame(first, bitmaps.get("1"));
    }
}
