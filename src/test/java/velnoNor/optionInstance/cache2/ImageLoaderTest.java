package velnoNor.optionInstance.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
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

    @Test
    public void eachLoadKeepsWhatWasAskedAndIsDroppedWhenDone() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.setImageFetcher(new ImageFetcher() {
            public byte[] fetchBytes(String url) { return url.equals("missing") ? null : png.toByteArray(); }
            public Bitmap fetchBitmap(String url) { return null; }
        });
        ImageLoader.config.listener = null;
        loader.setReqWidth(50);
        try {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            loader.display(view, "w50");
            ImageView sized = new ImageView(RuntimeEnvironment.getApplication());
            loader.display(sized, "w40", 40, 20);
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            ImageView kept = new ImageView(RuntimeEnvironment.getApplication());
            parent.addView(kept);
            loader.display(kept, "kept", true); // shows a progress bar in its place until the load ends
            loader.display(new ImageView(RuntimeEnvironment.getApplication()), "missing"); // loads no bitmap
            List<BitmapLoadTask> tasks = new ArrayList<>(loader.pendingTasks);
            long end = System.currentTimeMillis() + 10000;
            while (tasks.stream().anyMatch(t -> t.getStatus() != AsyncTask.Status.FINISHED) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(50, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
            assertEquals(40, ((BitmapDrawable) sized.getDrawable()).getBitmap().getWidth());
            assertEquals(View.VISIBLE, kept.getVisibility());
            assertEquals(1, parent.getChildCount());
            assertTrue(loader.pendingTasks.isEmpty());
        } finally {
            loader.setReqWidth(300);
        }
    }
}
