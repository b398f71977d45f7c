package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.graphics.Bitmap;

interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
