/*
 * Text view that paints its own background under its text: a full-size background drawable, a top
 * band in backgroundColor, a vertical divider, and two icons. Each icon is centred in a square
 * cell as tall as the view, and the two cells sit at the right end. onLayout computes every
 * rectangle and drawable bound from the current size, and onDraw only paints them, so drawing
 * relies on a layout pass having run first.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

public class CommentInfoBottomView extends AppCompatTextView {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Field initialisers run after the superclass constructor, so resources are available to
     * resolve these drawables and colors.
     */
    public Drawable leftIcon = getResources().getDrawable(R.drawable.W5);
    public Drawable rightIcon = getResources().getDrawable(R.drawable.Y5);

    public Drawable backgroundDrawable = getResources().getDrawable(R.color.m0);
    public int dividerColor = getResources().getColor(R.color.l0);
    public RectF dividerRect = new RectF();
    public int backgroundColor = getResources().getColor(R.color.Y0);
    public RectF bounds = new RectF();

    public CommentInfoBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Custom painting comes before super.onDraw so the text lands on top; if anything
            // throws, the exception is printed and the rest of the frame, including the text, is
            // skipped.
            canvas.save();
            backgroundDrawable.draw(canvas);
            paint.setColor(backgroundColor);
            canvas.drawRect(bounds, paint);
            paint.setColor(dividerColor);
            canvas.drawRect(dividerRect, paint);
            leftIcon.draw(canvas);
            rightIcon.draw(canvas);
            canvas.restore();
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The band covers the full width from the top down to the h0 dimension, whatever the
        // view's height.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getResources().getDimension(R.dimen.h0);

        // The right icon is centred in the last square cell: a 300 by 40 view and a 24 px icon
        // give left 260 + 8 = 268 and top 8.
        int rightLeft = ((getWidth() - getHeight()) + ((getHeight() - rightIcon.getIntrinsicWidth()) / 2));
        int rightTop = ((getHeight() - rightIcon.getIntrinsicHeight()) / 2);
        int rightRight = rightLeft + rightIcon.getIntrinsicWidth();
        int rightBottom = rightTop + rightIcon.getIntrinsicHeight();
        rightIcon.setBounds(rightLeft, rightTop, rightRight, rightBottom);

        // left edge of the square cell holding the left icon
        int leftCell = (getWidth() - getHeight()) - getHeight();
        // In the same 300 by 40 view, the left cell starts at 220, so a 24 px icon spans x 228 to
        // 252.
        int leftLeft = leftCell + ((getHeight() - leftIcon.getIntrinsicWidth()) / 2);
        int leftTop = ((getHeight() - leftIcon.getIntrinsicHeight()) / 2);
        int leftRight = leftLeft + leftIcon.getIntrinsicWidth();
        int leftBottom = leftTop + leftIcon.getIntrinsicHeight();
        leftIcon.setBounds(leftLeft, leftTop, leftRight, leftBottom);

        backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());

        float margin = getResources().getDimension(R.dimen.j0);

        dividerRect.left = getResources().getDimension(R.dimen.l0);
        dividerRect.top = margin;
        // The divider runs from the l0 offset to the start of the left icon's cell, inset at the
        // top and bottom by the j0 margin.
        dividerRect.right = leftCell;
        dividerRect.bottom = getHeight() - margin;
    }
}
