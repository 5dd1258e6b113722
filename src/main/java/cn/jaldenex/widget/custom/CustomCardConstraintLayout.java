/*
 * A RoundCornerLayout that draws a card background drawable, R.drawable.sb unless another is
 * supplied, around its padded content area. updatePadding raises each side's padding to at least
 * the drawable's own padding. drawBackground then widens the padded area outward by that drawable
 * padding. widthToHeight strips padding before asking the parent for its width-to-height mapping
 * and adds padding back afterwards.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

import app.layout.RoundCornerLayout;

public class CustomCardConstraintLayout extends RoundCornerLayout {

    public Drawable background;
    public Rect backgroundPadding;

    public CustomCardConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field has no initializer, so a drawable stored by setBackground during super
        // construction survives and is kept instead of the default.
        if (background == null) {
            background = getResources().getDrawable(R.drawable.sb);
        }
        updatePadding();
        // ViewGroups skip their own drawing by default; clearing this flag lets the background be
        // drawn.
        setWillNotDraw(false);
    }

    @Override
    public int widthToHeight(int width) {
        // For example, width 300 with 10 px padding on every side asks the parent about 280 and
        // adds 20 to its answer.
        int widthRemoveLR = width - getPaddingLeft() - getPaddingRight();
        return super.widthToHeight(widthRemoveLR) + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void drawBackground(Canvas canvas) {
        if (background == null) {
            return;
        }
        canvas.save();
        // When padding equals the drawable padding, the bounds reach the view edges; padding 12
        // against drawable padding 8 starts the background at x = 4.
        int l = getPaddingLeft()- backgroundPadding.left;
        int t = getPaddingTop()- backgroundPadding.top;
        int r = getWidth() - (getPaddingRight() - backgroundPadding.right);
        int b = getHeight() - (getPaddingBottom() - backgroundPadding.bottom);
        background.setBounds(l,t,r,b);
        background.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setBackground(Drawable background) {
        // Only stores the drawable: padding is not recomputed and no redraw is requested.
        this.background = background;
    }

    public void updatePadding() {
        if (backgroundPadding == null) {
            backgroundPadding = new Rect();
        }
        // background must be non-null here; getPadding fills backgroundPadding with the drawable's
        // padding.
        background.getPadding(backgroundPadding);
        // Each side takes the larger of the current padding and the drawable padding, e.g. 4
        // against 8 becomes 8.
        int left = getPaddingLeft() > backgroundPadding.left ? getPaddingLeft() : backgroundPadding.left;
        int top = getPaddingTop() > backgroundPadding.top ? getPaddingTop() : backgroundPadding.top;
        int right = getPaddingRight() > backgroundPadding.right ? getPaddingRight() : backgroundPadding.right;
        int bottom = getPaddingBottom() > backgroundPadding.bottom ? getPaddingBottom() : backgroundPadding.bottom;
        setPadding(left,top,right,bottom);
    }
}
