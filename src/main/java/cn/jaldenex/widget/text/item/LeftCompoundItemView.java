/*
 * Draws text with an optional left compound drawable, centring the drawable and the text together
 * as one block. getCompoundPaddingLeft reserves the drawable's width plus its padding, and
 * drawContent uses that figure to place the drawable first and then move the text offset past it.
 */
package cn.jaldenex.widget.text.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.core.widget.text.compound.CompoundTextView;

public class LeftCompoundItemView extends CompoundTextView {

    public LeftCompoundItemView(Context context) {
        super(context);
    }

    public LeftCompoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 0 when there is no left drawable, so the text is centred over the full width.
     */
    @Override
    public int getCompoundPaddingLeft() {
        Drawable drawable = getCompoundDrawable(0);
        if (drawable != null) {
            return drawable.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        return 0;
    }

    @Override
    public void drawContent(Canvas canvas, float textWidth, int width, int height) {
        Drawable drawable = getCompoundDrawable(0);

        if (drawable != null) {
            // Example: width 200, reserved 30 and text 100 give (200-30-100)/2 = 35, plus left
            // padding, as the block's start.
            textOffsetX = (int) (((width - getCompoundPaddingLeft() - textWidth) / 2)) + getPaddingLeft();

            textOffsetY = (height - drawable.getIntrinsicHeight()) / 2 + getPaddingTop();
            drawable.setBounds(textOffsetX, textOffsetY, textOffsetX + drawable.getIntrinsicWidth(), textOffsetY + drawable.getIntrinsicHeight());
            drawable.draw(canvas);

            textOffsetX += getCompoundPaddingLeft() + getPaddingLeft();
        } else {
            textOffsetX = (int) ((width - textWidth) / 2 + getPaddingLeft());
        }

        // 垂直居中
        textOffsetY = getPaddingTop() + (int) ((height - getPaint().ascent() - getPaint().descent()) / 2);
    }
}
