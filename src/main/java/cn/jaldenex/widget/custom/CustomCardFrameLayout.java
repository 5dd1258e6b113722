/*
 * A ConstraintLayout that paints a card background drawable beneath its children, using
 * R.drawable.sb unless one was already supplied. updatePadding makes each side's padding at least
 * the drawable's padding. onDraw stretches the drawable from the padded content area outward by
 * that drawable padding. Because onDraw runs before the children are drawn, the card sits behind
 * them.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jaldenex.R;

public class CustomCardFrameLayout extends ConstraintLayout {

    public Drawable background;
    public Rect backgroundPadding;

    public CustomCardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An XML background may already arrive through setBackground during super construction;
        // the default is loaded here only without one, and either gets its padding and drawing.
        if (background == null) {
            background = getResources().getDrawable(R.drawable.sb);
        }
        updatePadding();
        // Without this, the ViewGroup's onDraw is skipped and no card appears.
        setWillNotDraw(false);
    }

    public void updatePadding() {
        if (backgroundPadding == null) {
            backgroundPadding = new Rect();
        }
        // Requires a non-null background; backgroundPadding is created once and reused on later
        // calls.
        background.getPadding(backgroundPadding);
        // This is a per-side maximum, so XML padding larger than the drawable's is kept, e.g. 16
        // against 8 stays 16.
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
            // Left edge = padding minus drawable padding: 8 and 8 put it at 0, while 16 and 8 put
            // it at 8.
            int l = getPaddingLeft()- backgroundPadding.left;
            int t = getPaddingTop()- backgroundPadding.top;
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
        // Replacing the drawable here neither recomputes padding nor invalidates.
        this.background = background;
    }
}
