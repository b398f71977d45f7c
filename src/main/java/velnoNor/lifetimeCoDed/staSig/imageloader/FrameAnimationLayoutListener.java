package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.view.ViewTreeObserver;

/**
 * Starts the overlay's frame animation after the first layout pass of its image.
 */
class FrameAnimationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImagePopupHost owner;

    FrameAnimationLayoutListener(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.animationImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (owner.frameAnimation.isRunning()) {
            owner.frameAnimation.stop();
        }
        owner.frameAnimation.start();
    }
}
