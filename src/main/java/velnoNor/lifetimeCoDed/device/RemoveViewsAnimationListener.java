/*
 * Removes views from the shared creaBitmap.container when an animation ends: first the message
 * container, then the view passed to the constructor, then the background view. Start and repeat
 * events do nothing.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.view.View;
import android.view.animation.Animation;

import velnoNor.optionInstance.util.AppLogger;

/**
 * This class is a listener for animations that remove views from a container.
 *
 */
class RemoveViewsAnimationListener implements Animation.AnimationListener {
  final View view;

  RemoveViewsAnimationListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    AppLogger.debug(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -125),
        StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -125));
    creaBitmap.container.removeView(creaBitmap.messageContainer);
    creaBitmap.container.removeView(view);
    creaBitmap.container.removeView(creaBitmap.backgroundView);
    // The static reference is cleared after removal, so later code reading
    // creaBitmap.backgroundView gets null instead of a view no longer attached to the container.
    creaBitmap.backgroundView = null;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}
}
