package velnoNor.lifetimeCoDed.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class OverlayVibrationTest {
    private ActivityController<Activity> controller;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        ActivityStack.getInstance().pushActivity(controller.get());
    }

    @After
    public void end() {
        ActivityStack.getInstance().removeActivity(controller.get());
        controller.pause().stop().destroy();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loadingSpinnerHidesItselfWhenAutoHideIsConfigured() {
        creaBitmap.configure(true, 1000);
        creaBitmap.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout root = creaBitmap.getRootLayout();
        assertSame(root, creaBitmap.spinnerView.getParent());
        assertEquals(2, root.getChildCount()); // background and spinner
        idleFor(1000);
        idleFor(500);
        assertEquals(0, root.getChildCount());
        assertNull(creaBitmap.backgroundView);
    }

    @Test
    public void noticeShowsThenFadesOutAndCallsTheFallback() {
        AtomicInteger fallbacks = new AtomicInteger();
        creaBitmap.setFallback(fallbacks::incrementAndGet);
        creaBitmap.configure(false, 2000);
        creaBitmap.showNotice("hello");
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout root = creaBitmap.getRootLayout();
        assertEquals("hello", ((TextView) creaBitmap.messageView).getText().toString());
        assertEquals(3, root.getChildCount()); // background, frame, text
        idleFor(500);
        assertTrue(creaBitmap.noticeShown);
        idleFor(2500);
        assertEquals(0, root.getChildCount());
        assertEquals(2, fallbacks.get()); // as the notice starts and as it starts to fade
    }

    @Test
    public void vibrationPatternIsRecordedScheduledAndCancelled() {
        creaBitmap.recordVibration(0, 100);
        creaBitmap.recordVibration(50, 200);
        creaBitmap.vibrate(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(350, creaBitmap.periodMillis);
        assertTrue(creaBitmap.lastVibrationTime > 0);

        creaBitmap.recordVibration(30, 60); // a new segment replaces the played tail
        creaBitmap.vibrateAfter(true, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(440, creaBitmap.periodMillis);
        assertNotNull(creaBitmap.repeatTask);
        assertTrue(creaBitmap.handler.hasCallbacks(creaBitmap.repeatTask));
        creaBitmap.cancelVibration();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(creaBitmap.handler.hasCallbacks(creaBitmap.repeatTask));
    }
}
