package velnoNor.lifetimeCoDed.staSig.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.lifetimeCoDed.device.sliderNetworkEnc.robustCoCombo;

@RunWith(RobolectricTestRunner.class)
public class SplashOverlayTest {

    @Test
    public void showsOverTheCurrentActivityPollsAndIsReleasedByTheCountdown() {
        Robolectric.buildActivity(Activity.class).setup();
        robustCoCombo.expressionReg();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RelativeLayout root = creaBitmap.getRootLayout();
        // the overlay and its frame-animation layer; the static layout stops at Color.parseColor("") of its
        // hidden background colour, and the progress setting's key is hidden, so the poller asks again and again
        assertEquals(2, root.getChildCount());
        long nextPoll = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        assertTrue(nextPoll > 0 && nextPoll <= SystemClock.uptimeMillis() + 250);

        robustCoCombo.pairIteration();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, root.getChildCount());
    }
}
