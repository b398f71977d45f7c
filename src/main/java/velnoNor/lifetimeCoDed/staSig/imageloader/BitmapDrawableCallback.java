package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import velnoNor.optionInstance.util.AppLogger;

class BitmapDrawableCallback implements BitmapCallback {
    final ImagePopupHost owner;

    BitmapDrawableCallback(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x7a, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 0x7a, new byte[]{}, new byte[]{}) + bitmap.toString());
            this.owner.progressImage.setImageDrawable(new BitmapDrawable(this.owner.activity.getResources(), bitmap));
        }

    }
}
