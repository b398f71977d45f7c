package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.animation.ValueAnimator;

import velnoNor.optionInstance.util.AppLogger;

class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePopupHost owner;

    ProgressAnimationListener(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int width = (Integer)animator.getAnimatedValue();
        if (width > 0) {
            int percent = (int)Math.ceil(width * 100.0D / this.owner.slotConfigs[3].widthDp);
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x84, new byte[]{}), String.format(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x84), percent));
            if(this.owner.countdownView != null) {
                this.owner.countdownView.setText(percent + StringDecryptor.decryptWithSeed((byte) 0x84, new byte[]{}, new byte[]{}));
            }

            this.owner.progressImage.getLayoutParams().width = width;
            this.owner.progressImage.requestLayout();
            if(percent >= 100) {
                this.owner.dismiss();
            }
        } else {
            this.owner.dismiss();
        }

    }
}
