/*
 * Decodes an image file at reduced size so it fits the configured bounds, corrects its orientation
 * from EXIF data, and writes it as a JPEG under a generated name in the output directory. process
 * delegates to compress. compress first decodes only the bounds, picks a sample size through
 * calculateInSampleSize and computeSampleSize, then decodes the pixels. It applies the mirror and
 * rotation from readExifOrientation and hands the bitmap to saveBitmap. Failures are logged and
 * give null instead of an exception.
 */
package velnoNor.lifetimeCoDed.device.net.download.source;

import app.config.StringDecryptor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import velnoNor.optionInstance.util.AppLogger;

public class ImageCompressor extends ImageProcessor {

    private static final String TAG = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 127);
    private File outputDir;
    /**
     * The smaller of maxWidth and maxHeight becomes the minimum side length, and their product
     * becomes the pixel budget for downsampling.
     */
    private int maxWidth;
    private int maxHeight;

    // 构造函数初始化参数
    public ImageCompressor(File outputDir, int maxWidth, int maxHeight) {
        this.outputDir = outputDir;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public String process(String path) {
        return compress(path);
    }

    /**
     * 压缩图片并保存。
     */
    public String compress(String path) {
        try {
            // 确保目标目录存在
            if (!outputDir.exists()) {
                // If the directory cannot be created, opening the output stream later fails,
                // saveBitmap returns false, and compress returns null.
                outputDir.mkdirs();
            }

            // The name is generated before decoding, but the file itself is only created when
            // saveBitmap opens it.
            File newFile = new File(outputDir, generateFileName());

            // 计算缩放比例
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only fills outWidth and outHeight without allocating pixels, which
            // gives computeSampleSize the real dimensions before the costly second decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(options, Math.min(maxWidth, maxHeight), maxWidth * maxHeight);
            options.inJustDecodeBounds = false;

            // 解码并处理方向
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            Orientation orientation = readExifOrientation(path);
            if (orientation.rotation != 0 || orientation.flipped) {
                Matrix matrix = new Matrix();
                // The mirror is added before the rotation, so the image is flipped first and then
                // turned, which matches how readExifOrientation combines the flipped EXIF cases.
                if (orientation.flipped) {
                    matrix.postScale(-1, 1);
                }
                if (orientation.rotation != 0) {
                    matrix.postRotate(orientation.rotation);
                }
                try {
                    Bitmap oldBitmap = bitmap;
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // createBitmap may return the same instance when nothing changes, so the
                    // source is recycled only when a new bitmap was made.
                    if (oldBitmap != bitmap) {
                        oldBitmap.recycle();
                    }
                } catch (OutOfMemoryError e) {
                    AppLogger.warn(TAG, e.getMessage());
                }
            }

            boolean saved = saveBitmap(bitmap, newFile);

            // Recycling after saving frees the native pixel memory at once; the isRecycled check
            // covers a bitmap that is already recycled.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return saved ? newFile.getAbsolutePath() : null;
        } catch (Exception e) {
            AppLogger.warn(TAG, e.getMessage());
            return null;
        }
    }

    protected String generateFileName() {
        // The name combines the current milliseconds, a string from StringDecryptor and a random
        // number from 0 to 999, so names made in the same millisecond usually differ.
        return System.currentTimeMillis() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 127, new byte[]{}) + new Random().nextInt(1000);
    }

    /**
     * Rounds the raw factor to a size the decoder handles well. Values up to 8 go up to the next
     * power of two, for example 3 gives 4 and 5 gives 8. Larger values go up to a multiple of 8,
     * for example 9 gives 16 and 17 gives 24.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqMinSize, int reqTotalSize) {
        int sampleSize = computeSampleSize(options, reqMinSize, reqTotalSize);
        // 不大于 8 时取不小于它的 2 的幂，否则向上取 8 的倍数
        int roundedSize;
        if (sampleSize <= 8) {
            roundedSize = 1;
            while (roundedSize < sampleSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (sampleSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    private static int computeSampleSize(BitmapFactory.Options options, int reqMinSize, int reqTotalSize) {
        double width = options.outWidth;
        double height = options.outHeight;

        // lowerBound is the smallest factor that keeps the pixel count within reqTotalSize.
        // upperBound is the largest factor that keeps both sides at least reqMinSize. A value of
        // -1 switches either check off. Example: 4000x3000 with 1080 and 2073600 gives lower =
        // ceil(sqrt(5.79)) = 3 and upper = min(3, 2) = 2.
        int lowerBound = (reqTotalSize == -1) ? 1 : (int) Math.ceil(Math.sqrt(width * height / reqTotalSize));
        int upperBound = (reqMinSize == -1) ? 128 : (int) Math.min(Math.floor(width / reqMinSize), Math.floor(height / reqMinSize));

        // When both limits cannot be met, the pixel budget wins; in the 4000x3000 example this
        // returns 3, which rounds to 4 and decodes at 1000x750.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((reqTotalSize == -1) && (reqMinSize == -1)) {
            return 1;
        }

        // With a minimum side set, the largest factor that still meets it is used, since it is at
        // least lowerBound here.
        return (reqMinSize == -1) ? lowerBound : upperBound;
    }

    private static boolean saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Quality 100 keeps JPEG loss to a minimum; the method returns whatever compress
            // reports, and the stream is closed in finally even when writing fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            AppLogger.warn(TAG, e.getMessage());
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    AppLogger.warn(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Turns the EXIF orientation tag, read under an attribute name from StringDecryptor, into a
     * rotation in degrees and a mirror flag. The flipped cases fall through to add their rotation:
     * vertical flip gives mirror plus 180, transpose gives mirror plus 270, and transverse gives
     * mirror plus 90. Unknown values or an IOException give 0 and no mirror.
     */
    private static Orientation readExifOrientation(String imagePath) {
        int rotate = 0;
        boolean flip = false;

        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 127, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flip = true;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    flip = true;
                    // 继续
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    flip = true;
                    // 继续
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    flip = true;
                    // 继续
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            AppLogger.warn(TAG, e.getMessage());
        }

        return new Orientation(rotate, flip);
    }
}
