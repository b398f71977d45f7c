package velnoNor.lifetimeCoDed.device.sliderNetworkEnc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class LoadingPromptTest {

    @Test
    public void loadingPromptShowsAndAdvancesOnTheCurrentActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ActivityStack.getInstance().pushActivity(controller.get());
        try {
            robustCoCombo.expressionReg();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(robustCoCombo.loadingDialog.isRunning());
            robustCoCombo.pairIteration();
            shadowOf(Looper.getMainLooper()).idle();
            // the popup's slot names are hidden strings (""), so advancing it ends it
            assertFalse(robustCoCombo.loadingDialog.isRunning());
        } finally {
            ActivityStack.getInstance().removeActivity(controller.get());
        }
    }
}
