/*
 * Runs once after the spinner view's next global layout. It unregisters itself, stops the drawable
 * if it is running, then starts it again, so the frame animation starts only after the view is
 * laid out.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Restarts the animation drawable after the first layout pass.
 */
class AnimationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable drawable;

    AnimationLayoutListener(
            final AnimationDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this a one-shot callback; otherwise every later layout
        // pass would restart the animation.
        creaBitmap.spinnerView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);

        // AnimationDrawable.start does nothing while the animation is already running, so stopping
        // it first is what lets it restart from the first frame.
        if (drawable.isRunning()) {
            drawable.stop();
        }

        AppLogger.debug(StringDecryptor.decryptWithSeed((byte) -126, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -126, new byte[]{}));
        drawable.start();
    }
}
