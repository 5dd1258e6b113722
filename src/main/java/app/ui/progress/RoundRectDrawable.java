/*
 * Fills its bounds with an 8 dp rounded rectangle in the color passed to the constructor, using
 * its own paint.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import app.util.DisplayHelper;

public class RoundRectDrawable extends ColorDrawable {

    public RectF bounds = new RectF();
    public float radius = 0;
    public Paint paint = new Paint();

    public RoundRectDrawable(int color) {
        super(color);

        radius = DisplayHelper.getInstance().dpToPx(8);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing uses this class's paint, not the ColorDrawable color, so a later setColor does
        // not change the fill.
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // The bounds are copied into a float rectangle because drawRoundRect takes a RectF.
        this.bounds.set(bounds);
    }
}
