/*
 * A LinearLayout card container. It loads R.drawable.sb when no background has been set, enlarges
 * padding so the drawable's padding fits, and in onDraw draws the drawable around the padded area,
 * under its children.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.jaldenex.R;

public class CustomCardLinearLayout extends LinearLayout {

    public Drawable background;
    public Rect backgroundPadding;

    public CustomCardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setBackground is overridden to store into this field, and View's constructor calls it
        // for an XML background, so a non-null value here comes from the layout attributes.
        if (background == null) {
            background = getResources().getDrawable(R.drawable.sb);
        }
        updatePadding();
        // LinearLayout would otherwise skip onDraw, leaving the card undrawn.
        setWillNotDraw(false);
    }

    public void updatePadding() {
        if (backgroundPadding == null) {
            backgroundPadding = new Rect();
        }
        // A drawable that reports zero padding leaves non-negative view padding unchanged, since
        // the larger value wins on every side.
        background.getPadding(backgroundPadding);
        int left = getPaddingLeft() > backgroundPadding.left ? getPaddingLeft() : backgroundPadding.left;
        int top = getPaddingTop() > backgroundPadding.top ? getPaddingTop() : backgroundPadding.top;
        int right = getPaddingRight() > backgroundPadding.right ? getPaddingRight() : backgroundPadding.right;
        int bottom = getPaddingBottom() > backgroundPadding.bottom ? getPaddingBottom() : backgroundPadding.bottom;
        setPadding(left,top,right,bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (background != null) {
            canvas.save();
            int l = getPaddingLeft()- backgroundPadding.left;
            int t = getPaddingTop()- backgroundPadding.top;
            // Right and bottom edges move outward by the drawable padding: width 200, padding
            // right 10 and drawable right 6 give r = 200-(10-6) = 196.
            int r = getWidth() - (getPaddingRight() - backgroundPadding.right);
            int b = getHeight() - (getPaddingBottom() - backgroundPadding.bottom);
            background.setBounds(l,t,r,b);
            background.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackground(Drawable background) {
        // Only stores the new drawable; padding and drawing pick it up on the next updatePadding
        // call and redraw.
        this.background = background;
    }
}
