package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.view.animation.Animation;

class OverlayEndAnimationListener implements Animation.AnimationListener {
    final ImagePopupHost splashAdView;

    OverlayEndAnimationListener(ImagePopupHost splashAdView) {
        this.splashAdView = splashAdView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.splashAdView.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
