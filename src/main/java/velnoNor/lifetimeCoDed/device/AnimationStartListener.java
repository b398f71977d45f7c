/*
 * Reacts to the start of an animation by calling creaBitmap.fallback.onComplete() at most once
 * while the shared static flag creaBitmap.fadeOutReported is false. The flag's value is logged
 * before the check. End and repeat events do nothing.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.view.animation.Animation;

import velnoNor.optionInstance.util.AppLogger;

/**
 * This class is a listener for animation start events that triggers a callback when the animation starts.
 *
 */
class AnimationStartListener implements Animation.AnimationListener {
  @Override
  public void onAnimationStart(Animation animation) {

    AppLogger.debug(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -125),
        StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -125) + creaBitmap.fadeOutReported);

    if (!creaBitmap.fadeOutReported) {
      // The flag is set before onComplete runs, so any later start event that reads the same flag
      // skips the callback until other code sets it back to false.
      creaBitmap.fadeOutReported = true;

      AppLogger.debug(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -125),
          StringDecryptor.decrypt((byte) -125, new byte[]{}, new byte[]{}) + creaBitmap.fadeOutReported);

      creaBitmap.fallback.onComplete();
    }
  }

  @Override
  public void onAnimationEnd(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}
}
