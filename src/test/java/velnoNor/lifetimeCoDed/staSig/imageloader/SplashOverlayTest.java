package velnoNor.lifetimeCoDed.staSig.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnoNor.lifetimeCoDed.device.creaBitmap;

@RunWith(RobolectricTestRunner.class)
public class SplashOverlayTest {

    @Test
    public void showsOverTheCurrentActivityPollsAndIsReleasedByTheCountdown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePopupHost splash = new ImagePopupHost(activity, "", "");
        splash.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RelativeLayout root = creaBitmap.getRootLayout();
        assertTrue(splash.isRunning());
        assertSame(root, splash.getRootContainer());
        assertSame(root, splash.getContainerLayout().getParent());
        // the static layout stops at Color.parseColor("") of its hidden background colour, and the
        // progress setting's key is hidden, so the poller keeps asking without progress
        assertEquals(2, root.getChildCount());
        assertEquals(0, splash.progress);
        assertTrue(splash.handler.hasCallbacks(splash.tickRunnable));

        splash.updateCountdown();
        assertFalse(splash.isRunning());
        assertEquals(0, root.getChildCount());
    }
}
