/*
 * Takes a loaded bitmap and shows it as the host's background image, scaled through the activity's
 * Resources. A null bitmap is ignored, so the previous image stays.
 */
package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class ImageSetCallback implements BitmapCallback {
    final ImagePopupHost owner;

    ImageSetCallback(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            BitmapDrawable backgroundDrawable = new BitmapDrawable(this.owner.activity.getResources(), bitmap);
            this.owner.backgroundImage.setImageDrawable(backgroundDrawable);
        }
    }
}
