package velnoNor.optionInstance.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void loadsInTheBackgroundScalesSetsAndCachesInMemory() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<String> events = new CopyOnWriteArrayList<>();
        ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        // the default fetcher's scheme and request method are hidden strings, so the bytes come from a fetcher given here
        loader.setImageFetcher(new ImageFetcher() {
            public byte[] fetchBytes(String url) { events.add("fetch " + url); return png.toByteArray(); }
            public Bitmap fetchBitmap(String url) { return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()); }
        });
        ImageLoader.config.listener = new LoadListener() {
            public void onLoadStart(View view) { events.add("start"); }
            public void onLoadEnd(View view) { events.add("end"); }
        };
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        loader.display(view, "u1");
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("end") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth()); // scaled to the configured size
        assertEquals(290, shown.getHeight());
        assertEquals(List.of("start", "fetch u1", "end"), events);

        events.clear();
        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        loader.display(second, "u1");
        assertSame(loader.getMemoryBitmap("u1"), ((BitmapDrawable) second.getDrawable()).getBitmap());
        assertEquals(List.of("start", "end"), events);
    }
}
