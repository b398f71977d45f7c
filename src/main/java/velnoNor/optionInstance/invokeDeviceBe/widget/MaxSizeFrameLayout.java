/*
 * Caps how large this frame layout can be measured. The two-argument constructor reads a maximum
 * width and height from styled attributes, and onMeasure shrinks the size the parent offers to
 * these caps before the normal frame layout measuring. A cap of 0 means no limit; that is the
 * value when an attribute is missing or another constructor is used.
 */
package velnoNor.optionInstance.invokeDeviceBe.widget;

import app.resources.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MaxSizeFrameLayout extends FrameLayout {
    private int maxWidth;
    private int maxHeight;

    public MaxSizeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.Styleable.attributeIds);
        maxWidth = array.getDimensionPixelOffset(R.Styleable.flagOne, 0);
        maxHeight = array.getDimensionPixelOffset(R.Styleable.indexValue, 0);
        // The TypedArray must be recycled after reading so the system can reuse it.
        array.recycle();
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Example: the parent offers 1080px and maxWidth is 600, so the children are measured
        // against 600px in the same mode. An offer of 500px is left as it is.
        if (parentWidth > maxWidth && maxWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        if (parentHeight > maxHeight && maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
