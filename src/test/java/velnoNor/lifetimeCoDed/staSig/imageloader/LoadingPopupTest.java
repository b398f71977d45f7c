package velnoNor.lifetimeCoDed.staSig.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingPopupTest {

    @Test
    public void showsTheFramesOfItsAssetFolderAndIsDismissed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "images" is an asset folder of the framework that every app sees; a type other than the hidden one picks frames
        LoadingPopup popup = new LoadingPopup(activity, "images", "frames");
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(popup.isPopupShowing());
        ViewGroup inner = (ViewGroup) ((ViewGroup) popup.popupWindow.getContentView()).getChildAt(0);
        AnimationDrawable frames = (AnimationDrawable) inner.getChildAt(0).getBackground();
        assertEquals(activity.getAssets().list("images").length, frames.getNumberOfFrames());
        assertTrue(frames.getNumberOfFrames() > 1);
        assertTrue(frames.isRunning());

        popup.dismiss();
        assertFalse(popup.isPopupShowing());
    }
}
