package velnoNor.optionInstance.invokeDeviceBe.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnoNor.optionInstance.util.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Test
    public void swallowsTouchesOutsideTheTargetOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout outer = new FrameLayout(activity);
        TouchGuardLayout guard = new TouchGuardLayout(activity);
        FrameLayout.LayoutParams below = new FrameLayout.LayoutParams(300, 300);
        below.topMargin = 200;
        outer.addView(guard, below);
        View target = new View(activity);
        guard.addView(target, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(outer);
        outer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        outer.layout(0, 0, 480, 800);
        guard.setTargetView(target);
        guard.setInterceptEnabled(true);
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // A touch on the target, given in the layout's own coordinates, passes on; one outside is swallowed
        MotionEvent onTarget = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 50, 0);
        onTarget.setLocation(50, 50);
        assertFalse(guard.onInterceptTouchEvent(onTarget));
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 150, 0);
        outside.setLocation(50, 150);
        assertTrue(guard.onInterceptTouchEvent(outside));
    }

    @Test
    public void autoSizeTextShrinksToFitButNotBelowTheMinimum() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a text that fits keeps its size (the default line limit is Integer.MAX_VALUE)
        AutoSizeTextView fits = new AutoSizeTextView(activity, null);
        fits.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        fits.setText("fits");
        fits.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        fits.layout(0, 0, 200, 60);
        fits.draw(new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)));
        assertTrue(fits.getTextSize() == 40f);
        AutoSizeTextView text = new AutoSizeTextView(activity, null);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        text.setMaxLines(1);
        text.setText("a long line of text that cannot fit in the width");
        text.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 40, 60);
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        text.draw(canvas);
        float fitted = text.getTextSize();
        assertTrue(fitted < 40f);
        // a longer text given later is fitted again
        text.setText("a long line of text that cannot fit in the width, and a longer one after it");
        text.draw(canvas);
        assertTrue(text.getTextSize() < fitted);
        assertTrue(text.getTextSize() >= DisplayUtils.dpToPx(activity, 11.0f));
    }
}
