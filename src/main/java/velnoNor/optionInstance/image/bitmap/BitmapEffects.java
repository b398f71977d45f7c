/*
 * Image effects that work on Android bitmaps: a fixed 3x3 convolution blur, grayscale conversion,
 * reading the Exif rotation of an image file, and blurring a bitmap onto a view. blurIntoView
 * picks between a RenderScript intrinsic blur and a pure-Java stack blur based on the reported SDK
 * version, then puts the result on the view, as the ImageView image or otherwise as the
 * background. The pixel methods copy the source pixels into int arrays, compute into those arrays
 * and write them into a new or copied bitmap. Apart from blurIntoView, which passes its source to
 * BitmapUtils.recycleSafely at the end, the methods leave the source bitmap as it was.
 */
package velnoNor.optionInstance.image.bitmap;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

import velnoNor.optionInstance.util.DeviceUtils;

/**
 * Provides utility methods for applying visual effects to Bitmap objects.
 * <p>
 * Contains implementations of convolution and stack blur effects, as well as
 * methods for blurring Android Views, reading the Exif rotation of an image
 * and converting images to grayscale.
 * </p>
 */
public class BitmapEffects {

    /**
     * Apply a 3x3 convolution to the given bitmap.
     *
     * @param bitmap The source bitmap to blur
     * @param matrixSize Divisor applied to the weighted sums (1 to 23)
     * @return The blurred bitmap, or null if matrixSize is out of range
     */
    public static Bitmap convolveBlur(Bitmap bitmap, int matrixSize) {
        // The kernel weights add up to 16, so a divisor of 16 gives a plain weighted average.
        // Smaller divisors brighten and larger ones darken: a flat gray of 100 sums to 1600, which
        // gives 100 at 16, 200 at 8 and 400 at 4, clamped to 255.
        if (matrixSize >= 24 || matrixSize <= 0) {
            return null;
        }

        int[] kernel = {1, 2, 1, 2, 4, 2, 1, 2, 1};

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Sums read from this untouched copy so that pixels already written in this pass don't
        // feed into their neighbours.
        int[] source = pixels.clone();

        // The loops skip the outer row and column on every side, so border pixels keep their
        // original colour; an image under 3 pixels wide or tall comes back unblurred.
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int sumRed = 0;
                int sumGreen = 0;
                int sumBlue = 0;
                int kernelIndex = 0;

                for (int ky = -1; ky <= 1; ky++) {
                    for (int kx = -1; kx <= 1; kx++) {
                        // Kernel entries are read row by row, top-left to bottom-right, matching
                        // the ky and kx order.
                        int pixel = source[(y + ky) * width + (x + kx)];
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);

                        int weight = kernel[kernelIndex];
                        sumRed += red * weight;
                        sumGreen += green * weight;
                        sumBlue += blue * weight;

                        kernelIndex++;
                    }
                }

                sumRed /= matrixSize;
                sumGreen /= matrixSize;
                sumBlue /= matrixSize;

                sumRed = Math.max(0, Math.min(255, sumRed));
                sumGreen = Math.max(0, Math.min(255, sumGreen));
                sumBlue = Math.max(0, Math.min(255, sumBlue));

                // Alpha is forced to opaque, which fits the RGB_565 result that has no alpha
                // channel.
                pixels[y * width + x] = Color.argb(255, sumRed, sumGreen, sumBlue);
            }
        }

        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blur a bitmap and apply it to the given view.
     * Uses RenderScript when the reported version is at least 18 and StackBlur otherwise.
     *
     * @param view Target view to apply blur effect
     * @param source Source bitmap to blur
     */
    public static void blurIntoView(View view, Bitmap source) {
        if (view == null || source == null) {
            return;
        }

        // RenderScript's blur intrinsic accepts radii only up to 25, so this value works for both
        // paths.
        final int blurRadius = 12; // Blur intensity (higher = more blur)

        if (DeviceUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // This path draws the part of source that lies under the view, and the view must
            // measure to a non-zero size, since Bitmap.createBitmap rejects zero dimensions.
            renderScriptBlur(source, view, blurRadius);
        } else {
            // Use StackBlur otherwise
            Bitmap blurred = stackBlur(source, blurRadius);

            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(blurred);
            } else {
                view.setBackground(new BitmapDrawable(view.getResources(), blurred));
            }
        }

        // Both paths have finished reading source by here: RenderScript drew it into its own
        // bitmap and StackBlur blurred a copy, so the view does not show the source bitmap itself.
        BitmapUtils.recycleSafely(source);
    }

    /**
     * Returns the rotation in degrees given by the image's Exif orientation.
     * @param path File path of the image
     * @return The degrees to rotate, or 0 when nothing to do or the file can't be read.
     */
    public static int getExifRotation(String path) {
        if (path == null) {
            return 0;
        }

        try {
            ExifInterface exif = new ExifInterface(path);
            // Any orientation other than the three rotations, including the flipped and transposed
            // ones, falls to the default case and gives 0.
            int orientation = exif.getAttributeInt(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -119), ExifInterface.ORIENTATION_NORMAL);

            return switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180 -> 180;
                case ExifInterface.ORIENTATION_ROTATE_90 -> 90;
                case ExifInterface.ORIENTATION_ROTATE_270 -> 270;
                default -> 0;
            };

        } catch (IOException e) {
            // A file that can't be read is treated like an unrotated image.
            return 0;
        }
    }

    /**
     * Applies a grayscale filter to the given bitmap using standard RGB weights.
     *
     * @param source The source bitmap to convert to grayscale
     * @return The grayscale bitmap
     */
    public static Bitmap toGrayscale(Bitmap source) {
        // Null input comes straight back as null.
        if (source == null) {
            return source;
        }

        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = x + width * y;
                int pixel = pixels[index];
                int red = (pixel & 0x00FF0000) >> 16;
                int green = (pixel & 0x0000FF00) >> 8;
                int blue = pixel & 0x000000FF;

                // Standard grayscale conversion weights
                int gray = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                pixels[index] = 0xFF000000 | (gray << 16) | (gray << 8) | gray;
            }
        }

        // RGB_565 drops the source alpha and stores the gray level at reduced precision.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Applies the StackBlur effect to a mutable copy of the bitmap.
     *
     * @param source The bitmap to blur
     * @param radius The radius of the blur effect (higher values = more blur)
     * @return The blurred bitmap
     */
    private static Bitmap stackBlur(Bitmap source, int radius) {
        if (source == null) {
            return source;
        }

        // The blur writes into a mutable copy, so the caller's bitmap keeps its pixels.
        Bitmap bitmap = source.copy(source.getConfig(), true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int rightIndex = width - 1;
        int bottomIndex = height - 1;
        int diameter = radius + radius;
        int stackSize = diameter + 1;

        // One int per pixel per channel holds the horizontal result that the vertical pass reads,
        // three full-size arrays in all.
        int[] red = new int[pixels.length];
        int[] green = new int[pixels.length];
        int[] blue = new int[pixels.length];
        int[] indices = new int[Math.max(width, height)];
        // ((diameter + 2) >> 1) squared is (radius + 1) squared, the total weight of the
        // triangular window; for radius 12 it is 169. Every weighted sum is at most 255 * 169, so
        // it always indexes inside the lookup table, and a flat 100 sums to 16900, which looks up
        // to 100.
        int divisorBase = ((diameter + 2) >> 1) * ((diameter + 2) >> 1);
        int[] divisionLookup = new int[divisorBase * 256];

        for (int i = 0; i < divisorBase * 256; i++) {
            divisionLookup[i] = (i / divisorBase);
        }

        // A ring buffer of the radius * 2 + 1 pixels currently in the window, used by both passes.
        int[][] pixelStack = new int[stackSize][3];
        int radiusPlusOne = radius + 1;
        int pixelIndex = 0;

        // Horizontal pass
        int pixelIndexOffset = 0;
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;

            // Fills the window for the row's first pixel, clamping positions left of 0 to the
            // first column; for radius 2 the weights are 1, 2, 3, 2, 1. The centre and the entries
            // before it go into the out sum and those after it into the in sum.
            for (int x = -radius; x <= radius; x++) {
                int pixel = pixels[pixelIndex + Math.min(rightIndex, Math.max(x, 0))];
                int[] stackPixel = pixelStack[x + radius];
                stackPixel[0] = (pixel & 0x00FF0000) >> 16;
                stackPixel[1] = (pixel & 0x0000FF00) >> 8;
                stackPixel[2] = pixel & 0x000000FF;

                int stackWeight = radiusPlusOne - Math.abs(x);
                redSum += stackPixel[0] * stackWeight;
                greenSum += stackPixel[1] * stackWeight;
                blueSum += stackPixel[2] * stackWeight;

                if (x > 0) {
                    redInSum += stackPixel[0];
                    greenInSum += stackPixel[1];
                    blueInSum += stackPixel[2];
                } else {
                    redOutSum += stackPixel[0];
                    greenOutSum += stackPixel[1];
                    blueOutSum += stackPixel[2];
                }
            }

            int stackIndex = radius;
            int nextPixelIndex;
            // Each step writes the average for the current pixel, then slides the window one pixel
            // right. It drops the outgoing half from the weighted sum, removes the oldest entry,
            // adds the incoming pixel to the in sum and the weighted sum, and then moves the new
            // centre from the in sum to the out sum.
            for (int x = 0; x < width; x++) {
                red[pixelIndex] = divisionLookup[redSum];
                green[pixelIndex] = divisionLookup[greenSum];
                blue[pixelIndex] = divisionLookup[blueSum];

                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;

                nextPixelIndex = (stackIndex - radius + stackSize) % stackSize;
                int[] stackToRemove = pixelStack[nextPixelIndex];

                redOutSum -= stackToRemove[0];
                greenOutSum -= stackToRemove[1];
                blueOutSum -= stackToRemove[2];

                // The clamped incoming column depends only on x, so it is computed on the first
                // row and reused on every later row.
                if (y == 0) {
                    indices[x] = Math.min(x + radius + 1, rightIndex);
                }

                // pixelIndexOffset is the start of the current row; pixelIndex has already moved
                // along the same row.
                int pixel = pixels[pixelIndexOffset + indices[x]];
                stackToRemove[0] = (pixel & 0x00FF0000) >> 16;
                stackToRemove[1] = (pixel & 0x0000FF00) >> 8;
                stackToRemove[2] = pixel & 0x000000FF;

                redInSum += stackToRemove[0];
                greenInSum += stackToRemove[1];
                blueInSum += stackToRemove[2];

                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;

                stackIndex = (stackIndex + 1) % stackSize;
                stackToRemove = pixelStack[stackIndex % stackSize];

                redOutSum += stackToRemove[0];
                greenOutSum += stackToRemove[1];
                blueOutSum += stackToRemove[2];

                redInSum -= stackToRemove[0];
                greenInSum -= stackToRemove[1];
                blueInSum -= stackToRemove[2];

                pixelIndex++;
            }
            pixelIndexOffset += width;
        }

        // Vertical pass
        for (int x = 0; x < width; x++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;

            // Starts radius rows above the top; Math.max clamps those positions to row 0.
            int pixelOffset = -radius * width;
            for (int y = -radius; y <= radius; y++) {
                int sourceIndex = Math.max(0, pixelOffset) + x;
                int[] stackPixel = pixelStack[y + radius];

                stackPixel[0] = red[sourceIndex];
                stackPixel[1] = green[sourceIndex];
                stackPixel[2] = blue[sourceIndex];

                int stackWeight = radiusPlusOne - Math.abs(y);
                redSum += red[sourceIndex] * stackWeight;
                greenSum += green[sourceIndex] * stackWeight;
                blueSum += blue[sourceIndex] * stackWeight;

                if (y > 0) {
                    redInSum += stackPixel[0];
                    greenInSum += stackPixel[1];
                    blueInSum += stackPixel[2];
                } else {
                    redOutSum += stackPixel[0];
                    greenOutSum += stackPixel[1];
                    blueOutSum += stackPixel[2];
                }

                // Stops advancing at the last row, so in images shorter than the window the
                // remaining entries repeat the bottom row.
                if (y < bottomIndex) {
                    pixelOffset += width;
                }
            }

            pixelIndex = x;
            int stackIndex = radius;

            for (int y = 0; y < height; y++) {
                // Only the colour channels are replaced; the alpha of the original pixel is kept.
                pixels[pixelIndex] = (pixels[pixelIndex] & 0xFF000000)
                    | (divisionLookup[redSum] << 16)
                    | (divisionLookup[greenSum] << 8)
                    | divisionLookup[blueSum];

                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;

                int nextIndex = (stackIndex - radius + stackSize) % stackSize;
                int[] stackToRemove = pixelStack[nextIndex];

                redOutSum -= stackToRemove[0];
                greenOutSum -= stackToRemove[1];
                blueOutSum -= stackToRemove[2];

                // Holds the clamped incoming row already multiplied by width, computed on the
                // first column and reused for the others.
                if (x == 0) {
                    indices[y] = Math.min(y + radiusPlusOne, bottomIndex) * width;
                }
                int incomingIndex = x + indices[y];

                stackToRemove[0] = red[incomingIndex];
                stackToRemove[1] = green[incomingIndex];
                stackToRemove[2] = blue[incomingIndex];

                redInSum += stackToRemove[0];
                greenInSum += stackToRemove[1];
                blueInSum += stackToRemove[2];

                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;

                stackIndex = (stackIndex + 1) % stackSize;
                stackToRemove = pixelStack[stackIndex];

                redOutSum += stackToRemove[0];
                greenOutSum += stackToRemove[1];
                blueOutSum += stackToRemove[2];

                redInSum -= stackToRemove[0];
                greenInSum -= stackToRemove[1];
                blueInSum -= stackToRemove[2];

                pixelIndex += width;
            }
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Blurs the part of the bitmap under a view using RenderScript and sets it on the view.
     *
     * @param bitmap The bitmap to blur
     * @param view The view that receives the blurred bitmap
     * @param blurRadius Blur radius
     * @return The blurred bitmap
     */
    @SuppressLint("NewApi")
    private static Bitmap renderScriptBlur(Bitmap bitmap, View view, float blurRadius) {
        // Measuring with UNSPECIFIED lets the view report its natural size, which sets the size of
        // the blurred bitmap.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap blurred = Bitmap.createBitmap(view.getMeasuredWidth(),
                                    view.getMeasuredHeight(),
                                    Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(blurred);
        // Shifting by the view's left and top puts the pixel at the view's position at the
        // bitmap's origin, so only that region is blurred.
        canvas.drawBitmap(bitmap, -view.getLeft(), -view.getTop(), null);

        RenderScript rs = RenderScript.create(view.getContext());
        Allocation input = Allocation.createFromBitmap(rs, blurred);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, input.getElement());
        blur.setInput(input);
        blur.setRadius(blurRadius);
        // The same allocation serves as both input and output, so the blur runs in place before
        // being copied back into blurred.
        blur.forEach(input);
        input.copyTo(blurred);

        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(blurred);
        } else {
            view.setBackground(new BitmapDrawable(view.getResources(), blurred));
        }
        // The RenderScript context is destroyed only after the blurred pixels have been copied
        // into the bitmap and set on the view.
        rs.destroy();

        return blurred;
    }
}
