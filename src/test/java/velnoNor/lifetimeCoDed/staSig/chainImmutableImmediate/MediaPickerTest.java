package velnoNor.lifetimeCoDed.staSig.chainImmutableImmediate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    @Test
    public void pickedResultsBecomeThePathHandedToTheEngine() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the file picker's extra key is hidden ("" here)
        MediaPicker.handleActivityResult(MediaPicker.REQUEST_FILE, Activity.RESULT_OK,
                new Intent().putExtra("", photo.getPath()));
        assertEquals(photo.getPath(), MediaPicker.pickedPath);

        // the gallery's authorities and schemes are hidden: no branch matches, so "" is handed on
        MediaPicker.handleActivityResult(MediaPicker.REQUEST_PICK, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertEquals("", MediaPicker.pickedPath);

        Bitmap sampled = MediaPicker.decodeSampledBitmap(photo.getPath(), 100, 100);
        assertEquals(100, sampled.getWidth());

        MediaPicker.compressImage(photo.getPath(), 50);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), options);
        assertEquals(200, options.outWidth); // a small photo is halved, not cut down to a few pixels
    }
}
