/*
 * Static helpers that make new bitmaps by rotating, scaling or shrinking them toward a size in KB,
 * plus one that sets a decode sample size. Most of them return a null input unchanged. The scale
 * overloads differ in whether they take target pixel sizes, per-axis factors, one factor or a
 * Matrix.
 */
package velnoNor.optionInstance.image.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 加工产生位图的实用类
 */

public class BitmapUtils  {
     //安全的从内存中删除位图
    public static void recycleSafely(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

     //旋转位图
    public static Bitmap rotate(int rotation, Bitmap bitmap) {
        if (bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The true flag turns on bilinear filtering for the transformed copy.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

      //压缩位图到指定的大小
    public static Bitmap compressToSize(Bitmap bitmap, double KB) {
        // PNG is lossless, so the quality 70 has no effect. If the PNG is 400 KB and KB is 100,
        // scale is 4; dividing each side by sqrt(4) turns 1000x800 into 500x400, and the input
        // bitmap is then recycled.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
        byte[] bytes = baos.toByteArray();
        int length = bytes.length / 1024;
        double scale = length / KB;

        if (scale > 1) {
            double sx = bitmap.getWidth() / Math.sqrt(scale);
            double sy = bitmap.getHeight() / Math.sqrt(scale);
            Bitmap scaled = BitmapUtils.scale(bitmap, sx, sy);
            recycleSafely(bitmap);
            return scaled;
        }
        return bitmap;
    }

    // 计算采样率并写入Options,用于控制Bitmap生成时的参数
    public static BitmapFactory.Options computeSampleSize(BitmapFactory.Options options,int width, int height) {
        // Subsamples only images taller than 400 or wider than 450 that also exceed the target. It
        // takes the smaller rounded ratio, so both sides stay near or above the target. For
        // 2000x1500 aimed at 500x500, the ratios are 4 and 3, so inSampleSize is 3.
        int sampleSize = 1;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if (outHeight > 400 || outWidth > 450 ) {

            if (outHeight > height || outWidth > width) {

                final int heightRatio = Math.round((float) outHeight
                        / (float) height);
                final int widthRatio = Math.round((float) outWidth
                        / (float) width);

                sampleSize = heightRatio < widthRatio ? heightRatio
                        : widthRatio;
            }
        }
        options.inSampleSize = sampleSize;
        // Cleared so that the next decode with these options returns pixels rather than just
        // bounds.
        options.inJustDecodeBounds = false;
        return options;
    }

    //缩放位图,当w或h为0时,表示不缩放
    public static Bitmap scale(Bitmap bitmap, double w, double h) {
        // Here w and h are target sizes in pixels, not factors; a 0 in either one returns the
        // bitmap unscaled.
        if (bitmap == null || w == 0f || h == 0f) {
            return bitmap;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) w / width, (float) h / height);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height,matrix, true);
    }
    public static Bitmap scale(Bitmap bitmap, Matrix matrix) {
        if (bitmap == null || matrix == null) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
    }
    /**
     * Here x and y are scale factors applied directly, so 0.5f halves each side.
     */
    public static Bitmap scale(Bitmap bitmap, float x, float y) {
        if (bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(x, y);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
    }
      public static Bitmap scale(Bitmap bitmap, float scalar) {
        if (bitmap == null) {
            return bitmap;
        }
        return scale(bitmap, scalar, scalar);
    }

}
