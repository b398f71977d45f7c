package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image under the square crop box of {@link BorderFrameView}: it starts covering the box,
 * zooms in and back on double tap, and crops what the box shows.
 */
public class ZoomImageView extends ImageView {
    static float midScale = 2.0f;
    float minScale = 1.0f;
    boolean zooming;
    final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private int horizontalPadding;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    private RectF cropBox() {
        float side = getWidth() - 2f * horizontalPadding;
        float top = (getHeight() - side) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(bounds);
        return bounds;
    }

    private void fitToCropBox() {
        RectF box = cropBox();
        Drawable drawable = getDrawable();
        if (drawable == null || box.width() <= 0 || box.height() <= 0) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        minScale = Math.max(box.width() / width, box.height() / height);
        drawMatrix.setScale(minScale, minScale);
        drawMatrix.postTranslate(box.centerX() - width * minScale / 2f, box.centerY() - height * minScale / 2f);
        setImageMatrix(drawMatrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitToCropBox();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            fitToCropBox();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    float getCurrentScale() {
        drawMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the image back so that it still covers the crop box. */
    void fitToBounds() {
        if (getDrawable() == null) {
            return;
        }
        RectF bounds = imageBounds();
        RectF box = cropBox();
        float dx = 0;
        float dy = 0;
        if (bounds.left > box.left) {
            dx = box.left - bounds.left;
        } else if (bounds.right < box.right) {
            dx = box.right - bounds.right;
        }
        if (bounds.top > box.top) {
            dy = box.top - bounds.top;
        } else if (bounds.bottom < box.bottom) {
            dy = box.bottom - bounds.bottom;
        }
        drawMatrix.postTranslate(dx, dy);
    }

    /** The part of the image that the crop box shows, at the image's own resolution. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        float scale = getCurrentScale();
        RectF bounds = imageBounds();
        RectF box = cropBox();
        int left = Math.max(0, Math.round((box.left - bounds.left) / scale));
        int top = Math.max(0, Math.round((box.top - bounds.top) / scale));
        int width = Math.min(source.getWidth() - left, Math.round(box.width() / scale));
        int height = Math.min(source.getHeight() - top, Math.round(box.height() / scale));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, width, height);
    }
}
