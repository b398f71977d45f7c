/*
 * Adds the image file at imagePath to the MediaStore image collection, titled by
 * coverDereference.createImageTitle(). It then sends a broadcast whose data URI ends with that
 * path, and posts a message through creaBitmap.postMessage.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import velnoNor.optionInstance.util.AppLogger;

/**
 * This class is a task that is used to save an image.
 *
 */
class SaveImageTask implements Runnable {
  final Activity activity;
  final String imagePath;

  SaveImageTask(Activity activity, String imagePath) {
    this.activity = activity;
    this.imagePath = imagePath;
  }

  @Override
  public void run() {
    try {
      MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, coverDereference.createImageTitle(), null);
    } catch (Exception e) {
      // If the insert throws, the error is logged, a message is posted and the task returns early,
      // so no broadcast is sent for an image that was not added.
      AppLogger.warn(StringDecryptor.decrypt((byte) 18, new byte[]{}, new byte[]{}), e.getMessage());
      creaBitmap.postMessage(StringDecryptor.decrypt((byte) 18, new byte[]{}, new byte[]{}));
      return;
    }

    activity.sendBroadcast(
        new Intent(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) 18),
            Uri.parse(StringDecryptor.decode(new byte[]{}, (byte) 18, new byte[]{}) + imagePath)));

    creaBitmap.postMessage(StringDecryptor.decrypt((byte) 18, new byte[]{}, new byte[]{}));
  }
}
