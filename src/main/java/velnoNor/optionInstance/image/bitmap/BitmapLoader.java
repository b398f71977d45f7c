package velnoNor.optionInstance.image.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import velnoNor.optionInstance.util.FileUtils;

/**
 * Provides methods for decoding bitmaps from various sources including
 * byte arrays, resources, files, and input streams with sampling
 * to target dimensions.
 */
public class BitmapLoader {

    /**
     * Decode bitmap from byte array
     *
     * @param data Byte array containing image data
     * @param offset Start offset for reading data
     * @param length Length of data to read
     * @return Decoded bitmap or null if decoding fails
     */
    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }

    /**
     * Decode bitmap from a raw resource
     *
     * @param res Resources object
     * @param id Resource ID
     * @param desiredWidth Desired width for sampling
     * @param desiredHeight Desired height for sampling
     * @return Decoded bitmap
     */
    public static Bitmap decodeResource(Resources res, int id, int desiredWidth, int desiredHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        InputStream stream = res.openRawResource(id);
        try {
            return decodeStreamRegion(stream, null, desiredWidth, desiredHeight);
        } finally {
            FileUtils.closeQuietly(stream);
        }
    }

    /**
     * Decode bitmap from file path with sampling to target dimensions
     *
     * @param pathName File path to the image
     * @param desiredWidth Desired width for sampling
     * @param desiredHeight Desired height for sampling
     * @return Decoded bitmap
     */
    public static Bitmap decodeFile(String pathName, int desiredWidth, int desiredHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        return BitmapFactory.decodeFile(pathName, BitmapUtils.computeSampleSize(options, desiredWidth, desiredHeight));
    }

    /**
     * Decode bitmap from byte array with sampling to target dimensions
     *
     * @param data Byte array containing image data
     * @param offset Start offset for reading data
     * @param length Length of data to read
     * @param desiredWidth Desired width for sampling
     * @param desiredHeight Desired height for sampling
     * @return Decoded bitmap
     */
    public static Bitmap decodeSampledByteArray(byte[] data, int offset, int length, int desiredWidth, int desiredHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, offset, length, options);

        return BitmapFactory.decodeByteArray(data, offset, length, BitmapUtils.computeSampleSize(options, desiredWidth, desiredHeight));
    }

    /**
     * Decode bitmap from stream with sampling to target dimensions
     *
     * @param stream Input stream containing image data
     * @param desiredWidth Desired width for sampling
     * @param desiredHeight Desired height for sampling
     * @return Decoded bitmap
     */
    public static Bitmap decodeStream(InputStream stream, int desiredWidth, int desiredHeight) {
        byte[] data = FileUtils.readBytes(stream);
        return decodeSampledByteArray(data, 0, data.length, desiredWidth, desiredHeight);
    }

    /**
     * Decode bitmap from stream region with sampling to target dimensions
     *
     * @param is Input stream containing image data
     * @param outPadding Rect to store padding information if needed
     * @param desiredWidth Desired width for sampling
     * @param desiredHeight Desired height for sampling
     * @return Decoded bitmap
     */
    public static Bitmap decodeStreamRegion(InputStream is, Rect outPadding, int desiredWidth, int desiredHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] data = FileUtils.readBytes(is);
        BitmapFactory.decodeStream(new ByteArrayInputStream(data), outPadding, options);

        return BitmapFactory.decodeStream(new ByteArrayInputStream(data), outPadding, BitmapUtils.computeSampleSize(options, desiredWidth, desiredHeight));
    }
}
