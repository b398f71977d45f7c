package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import velnoNor.optionInstance.util.AppLogger;

class ImageViewCallback implements BitmapCallback {
    final ImagePopupHost owner;

    final ImageView imageView;

    ImageViewCallback(ImagePopupHost owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if(bitmap == null) {
            this.imageView.setBackgroundColor(Color.parseColor(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x7a, new byte[]{})));
        } else {
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x7a, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 0x7a, new byte[]{}, new byte[]{}) + this.imageView.toString());
            this.imageView.setImageDrawable(new BitmapDrawable(this.owner.activity.getResources(), bitmap));
        }
    }
}
