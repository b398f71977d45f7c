/*
 * Animation listener that acts only when the animation ends. It then removes both the animated
 * view and creaBitmap.backgroundView from creaBitmap.container.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.view.View;
import android.view.animation.Animation;

import velnoNor.optionInstance.util.AppLogger;

class ViewRemovalListener implements Animation.AnimationListener {
    final View view;

    ViewRemovalListener(View animatedView) {
        this.view = animatedView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppLogger.debug(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -125), StringDecryptor.decode(new byte[]{}, (byte) -125, new byte[]{}));
        creaBitmap.container.removeView(this.view);
        creaBitmap.container.removeView(creaBitmap.backgroundView);
        // Cleared after removal so later code finds no background view still referenced.
        creaBitmap.backgroundView = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
