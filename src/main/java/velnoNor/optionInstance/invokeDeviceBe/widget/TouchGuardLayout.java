/*
 * A frame layout that, while interception is on, takes every touch that does not land on one
 * chosen target view; touches on that view reach the children as usual. onInterceptTouchEvent also
 * stores the last touch position, in this layout's own coordinates, for the getters. Callers set
 * the target and switch interception on or off through the setters.
 */
package velnoNor.optionInstance.invokeDeviceBe.widget;

import app.config.StringDecryptor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import velnoNor.optionInstance.util.AppLogger;

public class TouchGuardLayout extends FrameLayout {
    /**
     * Tag used by every debug log call in this class.
     */
    private static final String TAG = StringDecryptor.decode((byte) 56, new byte[]{}, new byte[]{});

    private boolean interceptEnabled;
    private View targetView;

    /**
     * Updated on each event that reaches onInterceptTouchEvent, relative to this layout rather
     * than the screen.
     */
    private float touchX, touchY;

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public TouchGuardLayout(@NonNull Context context) {
        super(context);
    }

    public TouchGuardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchGuardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchGuardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setInterceptEnabled(boolean enabled) {
        this.interceptEnabled = enabled;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    /**
     * While interception is enabled, touches inside the visible target view are passed on
     * and all other touches are consumed by this layout.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();

        if (interceptEnabled) {
            AppLogger.debug(TAG, StringDecryptor.decodeVariant(new byte[]{}, new byte[]{}, (byte) 56));
            // A missing or non-visible target has no area to let touches through, so every touch
            // is intercepted.
            if (targetView != null && targetView.getVisibility() == View.VISIBLE) {
                AppLogger.debug(TAG, StringDecryptor.decodeVariant(new byte[]{}, new byte[]{}, (byte) 56) + ev.getX());
                AppLogger.debug(TAG, StringDecryptor.decodeAlternate(new byte[]{}, (byte) 56, new byte[]{}) + ev.getY());
                int[] targetLocation = new int[2];
                // The target's position on screen is compared with the event's raw screen
                // coordinates, so the test holds wherever this layout and the target sit in the
                // view hierarchy.
                targetView.getLocationOnScreen(targetLocation);
                int targetLeft = targetLocation[0];
                int targetTop = targetLocation[1];
                AppLogger.debug(TAG, StringDecryptor.decode((byte) 56, new byte[]{}, new byte[]{}) + targetLeft);
                AppLogger.debug(TAG, StringDecryptor.decodeAlternate(new byte[]{}, (byte) 56, new byte[]{}) + targetTop);
                AppLogger.debug(TAG, StringDecryptor.decode((byte) 56, new byte[]{}, new byte[]{}) + targetView.getWidth());
                AppLogger.debug(TAG, StringDecryptor.decode((byte) 56, new byte[]{}, new byte[]{}) + targetView.getHeight());
                // The comparisons are strict, so a touch exactly on the target's edge counts as
                // outside. Example: a 50x40px target at (100, 200); a raw touch at (120, 220)
                // passes through, while one at (100, 220) is intercepted.
                if (targetLeft < ev.getRawX() && ev.getRawX() < (targetLeft + targetView.getWidth())
                        && targetTop < ev.getRawY() && ev.getRawY() < (targetTop + targetView.getHeight())
                ) {
                    AppLogger.debug(TAG, StringDecryptor.decodeVariant(new byte[]{}, new byte[]{}, (byte) 56));
                    return super.onInterceptTouchEvent(ev);
                }
            }
            // Returning true keeps the event away from the children and hands it to this layout's
            // own onTouchEvent.
            return true;
        }
        // With interception off, ordinary frame layout handling applies.
        return super.onInterceptTouchEvent(ev);
    }


}
