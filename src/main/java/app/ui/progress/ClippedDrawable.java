/*
 * Draws a wrapped drawable shifted upward by an accumulated offset, capped at half of this
 * drawable's height; setBounds stores the edges that draw reuses.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class ClippedDrawable extends ColorDrawable {

    public Drawable wrapped;
    public int offset;

    public ClippedDrawable(Drawable drawable) {
        wrapped = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // With a height of 100 and an offset of 70, the shift is capped at 50, so the wrapped top
        // becomes -50 while its bottom stays put.
        int offy = offset > (height/2) ? (height/2) : offset;
        int top = -offy;
        wrapped.setBounds(left, top, right, bottom);
        wrapped.draw(canvas);
    }

    public int height, left, right, top, bottom;

    /**
     * dx may be negative; the total is not clamped here, only when drawing, and a negative total
     * moves the top down.
     */
    public void addOffset(int dx) {
        offset += dx;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        height = bottom - top;
    }
}
