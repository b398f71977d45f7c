package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.animation.ValueAnimator;

class CounterTextListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePopupHost owner;

    CounterTextListener(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int length = (Integer)animator.getAnimatedValue();
        this.owner.subtitleView.setText(ImagePopupHost.truncateUtf8(this.owner.secondaryText, 0, length));
    }
}
