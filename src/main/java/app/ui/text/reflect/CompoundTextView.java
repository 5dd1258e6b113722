/*
 * Text view that replaces the standard drawing with its own text pass. onDraw resets drawX and
 * drawY to 0, hands the text width and the padded inner size to the drawExtra hook, empty here,
 * and then draws the text at drawX and drawY in the colour for the current state. The remaining
 * helpers compute drawable offsets and rewrite drawable fields by reflection.
 */
package app.ui.text.reflect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;

public class CompoundTextView extends AppCompatTextView {

    public int drawX, drawY;

    public CompoundTextView(Context context) {
        super(context);
    }

    public void setBitmapHeight(Drawable drawable, int bitmapHeight) {
        // getDeclaredField looks only at the drawable's exact class, so a field declared in a
        // superclass is not found; the exception is printed and the drawable is left unchanged.
        setFieldValue(drawable, drawable.getClass(), "mBitmapHeight", bitmapHeight);
    }

    public void setBitmapWidth(Drawable drawable, int bitmapWidth) {
        setFieldValue(drawable, drawable.getClass(), "mBitmapWidth", bitmapWidth);
    }

    // overwrites a declared (possibly private) field through reflection
    public void setFieldValue(Object target, Class<?> cls, String fieldName, Object value) {
        try {
            Field declaredField = cls.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(target, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drawText(Canvas canvas) {
        if (getText() != null) {
            applyTextColor(getPaint(), getTextColorList());
            // drawX and drawY are the start and baseline; unless drawExtra changes them they stay
            // 0.
            canvas.drawText(getText(), 0, getText().length(), drawX, drawY, getPaint());
        }

    }

    public int getVerticalOffset(Drawable drawable) {
        // This is the full leftover height, not halved: a 24-high drawable in a 40-high view gives
        // 16.
        return getHeight() - drawable.getIntrinsicHeight();
    }

    public void applyTextColor(Paint paint, ColorStateList colorStateList) {
        getPaint().setTextSize(getTextSize());
        paint.setColor(colorStateList.getColorForState(getCurrentDrawableState(), colorStateList.getDefaultColor()));
    }

    public int[] getCurrentDrawableState() {
        return getDrawableState();
    }

    public CompoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawExtra(Canvas canvas, float textWidth, int tailorWidth, int verticalSpace) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        final float textWidth = getPaint().measureText(getText().toString());
        drawX = 0;
        drawY = 0;
        drawExtra(canvas, textWidth, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        drawText(canvas);
    }

    public ColorStateList getTextColorList() {
        return getTextColors();
    }

    public int getHorizontalOffset(Drawable drawable, float textWidth) {
        // The left offset centres drawable, padding and text as one group: width 200, text 100,
        // padding 8 and drawable 24 give (200-100-8-24)/2 = 34.
        return (int) ((getWidth() - textWidth - getCompoundDrawablePadding() - drawable.getIntrinsicWidth()) / 2);
    }

    public Drawable getCompoundDrawableAt(int index) {
        // The index follows getCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom; an entry
        // can be null.
        return getCompoundDrawables()[index];
    }


}
