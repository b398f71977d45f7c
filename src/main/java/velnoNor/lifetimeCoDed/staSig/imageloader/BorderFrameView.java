package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BorderFrameView extends View {

    private int borderWidth;

    private int innerWidth;

    private int innerOffset;

    private Paint paint;

    private int borderColor = Color.parseColor(StringDecryptor.decryptWithMiddleSeed(
    		new byte[]{}, 
    		(byte) 0xa3, 
    		new byte[]{}));

    private int strokeWidth = 1;


    public BorderFrameView(Context context) {
        this(context, null);
    }

    public BorderFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, strokeWidth, getResources()
                        .getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        innerWidth = getWidth() - borderWidth * 2;
        innerOffset = (getHeight() - innerWidth)/2;
        // 遮住不需要显示图片的区域
        paint.setColor(Color.parseColor(StringDecryptor.decryptWithSeed((byte) 0xa3, 
        		new byte[]{}, 
        		new byte[]{})));
        paint.setStyle(Paint.Style.FILL);
        // 左侧的矩形框
        canvas.drawRect(0, 0, borderWidth, getHeight(), paint);
        // 右侧的矩形框
        canvas.drawRect(getWidth() - borderWidth, 0, getWidth(),
                        getHeight(), paint);
        // 上侧的矩形框，只需要限定中间的范围
        canvas.drawRect(borderWidth, 0, getWidth() - borderWidth,
                        innerOffset, paint);
        // 下侧的矩形框，只需要限定中间的范围
        canvas.drawRect(borderWidth, getHeight() - innerOffset, getWidth() - borderWidth, getHeight(), paint);

        // 中间明显界限区域
        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(borderWidth, innerOffset, getWidth()
                        - borderWidth, getHeight() - innerOffset, paint);
    }
}
