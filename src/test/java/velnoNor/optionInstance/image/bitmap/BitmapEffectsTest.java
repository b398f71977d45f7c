package velnoNor.optionInstance.image.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapEffectsTest {

    private static Bitmap checkerboard(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                bitmap.setPixel(x, y, ((x + y) % 2 == 0) ? Color.WHITE : Color.BLACK);
        return bitmap;
    }

    @Test
    public void scalesRotatesAndBlurs() {
        Bitmap source = checkerboard(40);

        // scale to a target size, rotate a quarter turn
        Bitmap scaled = BitmapUtils.scale(source, 100.0, 50.0);
        assertEquals(100, scaled.getWidth());
        assertEquals(50, scaled.getHeight());
        Bitmap rotated = BitmapUtils.rotate(90, scaled);
        assertEquals(50, rotated.getWidth());
        assertEquals(100, rotated.getHeight());

        // the 3x3 blur averages the checkerboard towards grey
        Bitmap blurred = BitmapEffects.convolveBlur(source, 16);
        int grey = Color.red(blurred.getPixel(10, 10));
        assertTrue("grey " + grey, grey > 60 && grey < 200);
        assertEquals(blurred.getPixel(10, 10), blurred.getPixel(11, 10)); // from the source alone: one even grey

        // blurring into a view draws the source before letting it go (RenderScript itself is a no-op here)
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap shownBefore = checkerboard(40);
        view.setImageBitmap(shownBefore);
        Bitmap toBlur = checkerboard(40);
        BitmapEffects.blurIntoView(view, toBlur);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertNotSame(shownBefore, shown);
        assertEquals(40, shown.getWidth());
        assertTrue(toBlur.isRecycled());
    }

    @Test
    public void decodesStreamsToASizeAndCompressesToASize() {
        // the bounds pass and the decode each read the whole stream: 800x400 sampled by 4 for 100x100
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        assertEquals(200, BitmapDecoder.decodeSampledStreamRegion(new ByteArrayInputStream(png.toByteArray()), null, 100, 100).getWidth());
        assertEquals(200, BitmapLoader.decodeStreamRegion(new ByteArrayInputStream(png.toByteArray()), null, 100, 100).getWidth());

        // a noisy image far above 1 KB comes back smaller
        Bitmap noisy = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 100; y++)
            for (int x = 0; x < 100; x++)
                noisy.setPixel(x, y, random.nextInt() | 0xFF000000);
        Bitmap small = BitmapUtils.compressToSize(noisy, 1);
        assertTrue(small.getWidth() < 100 && small.getHeight() < 100);
    }
}
