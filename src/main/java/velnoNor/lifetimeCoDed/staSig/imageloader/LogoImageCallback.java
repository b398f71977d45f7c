/*
 * Puts the loaded logo into the host's logo image view and logs which case occurred. When no
 * bitmap arrives, it looks up a bundled resource by name and type in the app's own package and
 * shows that instead.
 */
package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import velnoNor.optionInstance.util.AppLogger;

class LogoImageCallback implements BitmapCallback {
    final ImagePopupHost owner;

    LogoImageCallback(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            // No bitmap loaded: fall back to a bundled resource
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 122, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122));
            // If no resource matches the name and type, getIdentifier returns 0.
            // setImageResource(0) then leaves the view with no image.
            int res = this.owner.activity.getResources().getIdentifier(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122), this.owner.activity.getPackageName());
            this.owner.logoImage.setImageResource(res);
        }
        else {
            // The bitmap's toString is appended to the log message. Wrapping it with the
            // activity's Resources sets the drawable's density for the screen.
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 122, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122) + bitmap.toString());
            BitmapDrawable logoDrawable = new BitmapDrawable(this.owner.activity.getResources(), bitmap);
            this.owner.logoImage.setImageDrawable(logoDrawable);
        }
    }
}
