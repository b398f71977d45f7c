/*
 * Listens to LoadingPopup's fade-out animation. When the fade ends it calls the popup's dismiss(),
 * which clears the animations and closes the window; start and repeat events are ignored.
 */
package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.view.animation.Animation;

class PopupFadeOutListener implements Animation.AnimationListener {
    final LoadingPopup loadingPopup;

    PopupFadeOutListener(LoadingPopup loadingPopup) {
        this.loadingPopup = loadingPopup;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.loadingPopup.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
