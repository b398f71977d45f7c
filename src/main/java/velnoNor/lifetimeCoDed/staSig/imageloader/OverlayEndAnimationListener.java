/*
 * Dismisses its ImagePopupHost once the animation it listens to ends, so a closing animation
 * finishes before the host goes away. Start and repeat events are ignored.
 */
package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.view.animation.Animation;

class OverlayEndAnimationListener implements Animation.AnimationListener {
    final ImagePopupHost owner;

    OverlayEndAnimationListener(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
