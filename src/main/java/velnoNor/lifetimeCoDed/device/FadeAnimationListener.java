/*
 * Links an animation's lifecycle to static state on creaBitmap. At the start it calls the
 * fallback's onComplete, and at the end it marks the notice as shown and schedules a fade of the
 * given layout together with the shared image view.
 */
package velnoNor.lifetimeCoDed.device;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Notifies on animation start and hands the layout on when the animation ends.
 */
class FadeAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    FadeAnimationListener(
            FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The fallback completes when the animation begins, not when it ends.
        creaBitmap.fallback.onComplete();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is set before scheduleFade, so code reached from that call already sees the
        // notice as shown.
        creaBitmap.noticeShown = true;
        creaBitmap.scheduleFade(layout, creaBitmap.imageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No-op.
    }
}
