/*
 * Shrinks text to fit its view. On a draw after the text changes, onDraw measures the whole text
 * as one line. If that is wider than the view's lines allow, it scales the text size down in
 * proportion, but not below 11dp. The fitted size is kept in baseTextSize and flagged by a
 * positive scaleFactor, so later draws reapply it instead of measuring again, until onTextChanged
 * clears the flag.
 */
package velnoNor.optionInstance.invokeDeviceBe.widget;

import app.config.StringDecryptor;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.DisplayUtils;

/**
 * 自适应大小的TextView
 */
public class AutoSizeTextView extends AppCompatTextView {

    private TextPaint paint;
    private Float baseTextSize;
    /**
     * -1 means no fitted size is cached; a positive value means baseTextSize already holds the
     * fitted size.
     */
    private float scaleFactor = -1;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = getPaint();
        baseTextSize = paint.getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.scaleFactor = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.scaleFactor > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this.baseTextSize);
        }
        super.onDraw(canvas);
        if (this.scaleFactor > 0) {
            return;
        }

        // Only the three-argument constructor fills paint and baseTextSize, so views built with
        // the other constructors get them here on their first measuring draw.
        if (this.paint == null || this.baseTextSize == null) {
            this.paint = this.getPaint();

            this.baseTextSize = paint.getTextSize();

            if (this.paint == null) {
                return;
            }
        }

        AppLogger.debug(StringDecryptor.decode((byte) -120, new byte[]{}, new byte[]{}),
                StringDecryptor.decode((byte) -120, new byte[]{}, new byte[]{}) + getText()
                        + StringDecryptor.decodeAlternate(new byte[]{}, (byte) -120, new byte[]{}) + getTextSize()
                        + StringDecryptor.decodeAlternate(new byte[]{}, (byte) -120, new byte[]{}) + this.toString());

        if (TextUtils.isEmpty(getText())) return;
        float textLineWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
        // getMaxLines gives -1 when no line limit is set, and that case is fitted to a single
        // line.
        int maxLines = getMaxLines() == -1 ? 1 : getMaxLines();

        AppLogger.debug(StringDecryptor.decode((byte) -120, new byte[]{}, new byte[]{}),
                StringDecryptor.decodeVariant(new byte[]{}, new byte[]{}, (byte) -120) + textLineWidth
                        + StringDecryptor.decodeAlternate(new byte[]{}, (byte) -120, new byte[]{}) + maxLines
                        + StringDecryptor.decode((byte) -120, new byte[]{}, new byte[]{}) + getWidth());

        // Example: text 600px wide, view 300px wide, one line. Since 600 > 290, scaleFactor = 300
        // / 600 = 0.5, and a 40px size becomes 20px. The 10px slack is used only in this test; the
        // ratio uses the full width.
        if (textLineWidth > (getWidth() - 10) * (float) maxLines) {
            scaleFactor = getWidth() * maxLines / textLineWidth;
            this.baseTextSize = baseTextSize * scaleFactor;

            //保护措施，字符串最小size限制为11dp
            if (baseTextSize < DisplayUtils.dpToPx(getContext(), 11.0F)) {
                this.baseTextSize = (float) DisplayUtils.dpToPx(getContext(), 11.0F);
            }
        }

        // When the size changes, TextView lays out and redraws again, and that draw takes the
        // cached-size path at the top of onDraw.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
    }
}
