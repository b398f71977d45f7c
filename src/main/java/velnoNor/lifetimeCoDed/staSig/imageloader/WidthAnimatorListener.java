package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.animation.ValueAnimator;

class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePopupHost owner;

    WidthAnimatorListener(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (this.owner.progressImage != null) {
            int width = (Integer)animator.getAnimatedValue();
            if (width > 0) {
                this.owner.progressImage.getLayoutParams().width = width;
                this.owner.progressImage.requestLayout();
            }
        }

    }
}
