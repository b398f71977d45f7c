/*
 * Animation listener for a FrameLayout. It signals creaBitmap.fallback when the animation starts.
 * When the animation ends, it marks the notice as shown and schedules a fade of the layout and
 * creaBitmap.messageView.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import velnoNor.optionInstance.util.AppLogger;

class FrameAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    FrameAnimationListener(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The fallback is optional; when it is null, the start is ignored.
        if (creaBitmap.fallback != null) {
            creaBitmap.fallback.onComplete();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppLogger.info(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -125), StringDecryptor.decrypt((byte) -125, new byte[]{}, new byte[]{}));
        creaBitmap.noticeShown = true;
        creaBitmap.scheduleFade(this.layout, creaBitmap.messageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
