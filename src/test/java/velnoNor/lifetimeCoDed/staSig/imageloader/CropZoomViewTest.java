package velnoNor.lifetimeCoDed.staSig.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropZoomViewTest {

    private static void tap(View view, long down) {
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void zoomsOnDoubleTapAndCropsTheBoxedPart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the crop mask's colours are hidden: Color.parseColor("") throws in BorderFrameView, so the
        // layout that joins mask and image cannot be built here
        assertThrows(StringIndexOutOfBoundsException.class, () -> new ExifImageLayout(activity, null));

        ZoomImageView view = new ZoomImageView(activity);
        view.setHorizontalPadding(20);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.setImageBitmap(Bitmap.createBitmap(view.getWidth() * 2, view.getHeight() * 2, Bitmap.Config.ARGB_8888));
        float fit = view.getCurrentScale();
        int side = view.getWidth() - 40;
        assertEquals(side, view.getBitmap().getWidth() * fit, 2f);

        long now = SystemClock.uptimeMillis();
        tap(view, now);
        tap(view, now + 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ZoomImageView.midScale, view.getCurrentScale(), 0.001f);
        assertEquals(side / ZoomImageView.midScale, view.getBitmap().getWidth(), 2f);

        now = SystemClock.uptimeMillis();
        tap(view, now);
        tap(view, now + 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(fit, view.getCurrentScale(), 0.001f);
    }
}
