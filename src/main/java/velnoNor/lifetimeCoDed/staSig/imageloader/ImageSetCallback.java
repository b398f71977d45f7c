package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class ImageSetCallback implements BitmapCallback {
    final ImagePopupHost splashAdView;

    ImageSetCallback(ImagePopupHost splashAdView) {
        this.splashAdView = splashAdView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            BitmapDrawable backgroundDrawable = new BitmapDrawable(this.splashAdView.activity.getResources(), bitmap);
            this.splashAdView.backgroundImage.setImageDrawable(backgroundDrawable);
        }
    }
}
