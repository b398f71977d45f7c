package velnoNor.optionInstance.image.bitmap;

import app.config.StringDecryptor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.FileUtils;

/**
 * Provides methods for decoding bitmaps from files, streams, and byte arrays.
 * <p>
 * Methods that take requested dimensions decode with sampling when both
 * dimensions are non-zero.
 * </p>
 */
public class BitmapDecoder {

    /**
     * Log tag for bitmap operations
     */
    private static final String logTag = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 47);

    /**
     * Decode bitmap from file path with optional sampling
     *
     * @param filePath Path to the image file
     * @param reqWidth Required width for sampling (0 for no sampling)
     * @param reqHeight Required height for sampling (0 for no sampling)
     * @return Decoded bitmap, full-size if sampling not requested
     */
    public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
        if (reqWidth != 0 && reqHeight != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            return BitmapFactory.decodeFile(filePath, BitmapUtils.computeSampleSize(options, reqWidth, reqHeight));
        }
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * Decode bitmap from input stream with optional sampling
     *
     * @param is Input stream containing image data
     * @param reqWidth Required width for sampling (0 for no sampling)
     * @param reqHeight Required height for sampling (0 for no sampling)
     * @return Decoded bitmap, full-size if sampling not requested
     */
    public static Bitmap decodeSampledStream(InputStream is, int reqWidth, int reqHeight) {
        if (reqWidth != 0 && reqHeight != 0) {
            byte[] bytes = FileUtils.readBytes(is);
            return decodeSampledByteArray(bytes, 0, bytes.length, reqWidth, reqHeight);
        }
        return BitmapFactory.decodeStream(is);
    }

    /**
     * Decode a bitmap with downsampling (8x scale) from a byte array
     *
     * @param data Byte array containing image data
     * @return Decoded bitmap or null if decoding fails
     */
    public static Bitmap decodeDownsampled(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;

        InputStream is = new ByteArrayInputStream(data);
        SoftReference<Bitmap> sr = new SoftReference<Bitmap>(BitmapFactory.decodeStream(is, null, options));
        Bitmap bitmap = sr.get();

        try {
            is.close();
        } catch (IOException e) {
            AppLogger.warn(logTag, e.getMessage());
        }

        return bitmap;
    }

    /**
     * Decode bitmap from byte array with optional sampling
     *
     * @param b Byte array containing image data
     * @param offset Start offset for reading data
     * @param length Length of data to read
     * @param reqWidth Required width for sampling (0 for no sampling)
     * @param reqHeight Required height for sampling (0 for no sampling)
     * @return Decoded bitmap, full-size if sampling not requested
     */
    public static Bitmap decodeSampledByteArray(byte[] b, int offset, int length, int reqWidth, int reqHeight) {
        if (reqWidth != 0 && reqHeight != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(b, offset, length, options);
            return BitmapFactory.decodeByteArray(b, offset, length, BitmapUtils.computeSampleSize(options, reqWidth, reqHeight));
        }
        return BitmapFactory.decodeByteArray(b, offset, length);
    }

    /**
     * Decode bitmap from a raw resource
     *
     * @param res Resources object
     * @param resId Resource ID
     * @param reqWidth Required width for sampling (0 for no sampling)
     * @param reqHeight Required height for sampling (0 for no sampling)
     * @return Decoded bitmap
     */
    public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        InputStream is = res.openRawResource(resId);
        try {
            return decodeSampledStreamRegion(is, null, reqWidth, reqHeight);
        } finally {
            FileUtils.closeQuietly(is);
        }
    }

    /**
     * Decode bitmap from stream region with optional sampling
     *
     * @param is Input stream containing image data
     * @param outPadding Rect to store padding information if needed
     * @param reqWidth Required width for sampling (0 for no sampling)
     * @param reqHeight Required height for sampling (0 for no sampling)
     * @return Decoded bitmap, full-size if sampling not requested
     */
    public static Bitmap decodeSampledStreamRegion(InputStream is, Rect outPadding, int reqWidth, int reqHeight) {
        if (reqWidth != 0 && reqHeight != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            byte[] bytes = FileUtils.readBytes(is);
            BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), outPadding, options);
            return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), outPadding, BitmapUtils.computeSampleSize(options, reqWidth, reqHeight));
        }
        return BitmapFactory.decodeStream(is);
    }
}
