/*
 * Fills or strokes a rounded-rectangle path, or clips an inner drawable to it, with hooks that run
 * before and after for subclasses. onBoundsChange rebuilds the path in local coordinates from the
 * current radii, stroke and circular flag, so those must be set before the bounds change; draw
 * then translates to the bounds origin to use it. setState only records the state set, and draw
 * reads it to pick the pressed colour.
 */
package else_.super_.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.util.ImageShaper;

import java.util.Arrays;

public class PathColorDrawable extends ColorDrawable {
    // This drawable is just a rect with rounded corners and a selectable background color.

    // true circle
    public boolean circular = false;

    // last state set passed to setState
    public int[] stateSet = null;

    public Path path = new Path();

    /**
     * Passed to ImageShaper.buildRoundRectPath with the radii; a new value takes effect at the
     * next bounds change.
     */
    public int cornerSegments = 15;

    public boolean stroke;
    public float strokeWidth;
    public int fillColor;
    public float radiusX, radiusY;
    public int intrinsicHeight;
    public int intrinsicWidth;
    public Drawable innerDrawable;

    public PathColorDrawable() {
        super();
    }

    public PathColorDrawable setCircular(boolean circular) {
        this.circular = circular;
        return this;
    }

    public PathColorDrawable setRadius(float radius) {
        radiusX = radius;
        radiusY = radius;
        return this;
    }

    public PathColorDrawable setRadiusX(float radiusX) {
        this.radiusX = radiusX;
        return this;
    }

    public PathColorDrawable setRadiusY(float radiusY) {
        this.radiusY = radiusY;
        return this;
    }

    public PathColorDrawable setStroke(boolean stroke, float strokeWidth) {
        this.stroke = stroke;
        this.strokeWidth = strokeWidth;
        return this;
    }

    public PathColorDrawable setFillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PathColorDrawable setCornerSegments(int size) {
        this.cornerSegments = size;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        drawBackground(canvas);

        canvas.save();
        // The path is stored at the origin, so translate to the bounds corner to clip, then back,
        // since the inner drawable has the same absolute bounds as this one.
        if (innerDrawable != null) {
            canvas.translate(getBounds().left, getBounds().top);
            canvas.clipPath(path);
            canvas.translate(-getBounds().left, -getBounds().top);
            innerDrawable.draw(canvas);
        } else {
            if (stroke) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }

            if (stateSet == null) {
                paint.setColor(fillColor);
            } else {
                if (stateSet.length == 0) {
                    paint.setColor(fillColor);
                } else {
                    if (Arrays.binarySearch(stateSet, android.R.attr.state_pressed) >= 0) {
                        // Pressed keeps the RGB of fillColor, but the mask and OR always leave an
                        // alpha of 0x10: 0xFF336699 becomes 0x10336699.
                        paint.setColor(0x10000000 | (fillColor & 0x10ffffff));
                    } else {
                        paint.setColor(fillColor);
                    }
                }
            }

            // Translate here in order for paths to be stored as origin.
            canvas.translate(getBounds().left, getBounds().top);
            canvas.drawPath(path, paint);

            // Reset to FILL because paint is shared across draws and the stroke style would
            // otherwise stick.
            paint.setStyle(Paint.Style.FILL);
        }
        canvas.restore();

        drawForeground(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (circular) {
            // A true circle uses half the bounds height for both radii, integer-divided: height 33
            // gives 16.
            radiusX = bounds.height() / 2;
            radiusY = bounds.height() / 2;
        }

        path.reset();

        // Half the stroke width keeps the stroke inside the bounds: a width of 4 insets the path
        // by 2 on every side.
        int inset = stroke ? (((int) strokeWidth) / 2) : 0;
        path.addPath(ImageShaper.buildRoundRectPath(inset, inset, bounds.width() - inset, bounds.height() - inset,
                radiusX, radiusY, cornerSegments));

        if (innerDrawable != null) {
            innerDrawable.setBounds(bounds);
        }
    }

    @Override
    public boolean setState(int[] stateSet) {
        this.stateSet = stateSet;

        // Reports a change on every call, so each state update is treated as needing a redraw.
        return true;
    }

    /**
     * Empty hooks: drawBackground runs before the shape, and drawForeground runs after it and
     * after canvas.restore, in the caller's coordinates.
     */
    public void drawForeground(Canvas canvas) {

    }

    public void drawBackground(Canvas canvas) {

    }

    public PathColorDrawable setBoundsXY(int left, int top, int right, int bottom) {
        setBounds(left, top, right, bottom);
        return this;
    }

    public PathColorDrawable setIntrinsicWidth(int width) {
        intrinsicWidth = width;
        return this;
    }

    public PathColorDrawable setIntrinsicHeight(int height) {
        intrinsicHeight = height;
        return this;
    }

    public PathColorDrawable setInnerDrawable(Drawable drawable) {
        innerDrawable = drawable;
        return this;
    }

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
