/*
 * Paints a horizontal strip in three bands: a line-colored band dividerWidth wide on the left, a
 * background-colored middle, and a line-colored band rightMargin wide on the right. Sizes and
 * colors are read from the application's resources once, in the constructor. onBoundsChange
 * recomputes the three rectangles, and draw only fills them.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

public class DividerDrawable extends ColorDrawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int dividerWidth, rightMargin;
    public RectF leftRect = new RectF(), middleRect = new RectF(), rightRect = new RectF();

    public int lineColor;
    public int backgroundColor;

    public DividerDrawable() {
        dividerWidth = BoxApplication.s.getResources().getDimensionPixelOffset(R.dimen.u1);
        rightMargin = BoxApplication.s.getResources().getDimensionPixelOffset(R.dimen.T0);

        lineColor = BoxApplication.s.getResources().getColor(R.color.D0);
        backgroundColor = BoxApplication.s.getResources().getColor(R.color.p1);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        paint.setColor(lineColor);

        canvas.drawRect(leftRect, paint);
        canvas.drawRect(rightRect, paint);

        paint.setColor(backgroundColor);

        canvas.drawRect(middleRect, paint);

        canvas.restore();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        leftRect.set(bounds);
        // The horizontal edges are measured from x=0, not bounds.left. For width 300, dividerWidth
        // 2 and rightMargin 16 the bands are 0–2, 2–284 and 284–300.
        leftRect.right = dividerWidth;

        middleRect.set(bounds);
        middleRect.left = dividerWidth;
        middleRect.right = bounds.width() - rightMargin;

        rightRect.set(bounds);
        rightRect.left = middleRect.right;
    }
}
