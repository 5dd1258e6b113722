/*
 * Draws a pill-shaped border with a moving stroke segment on top: a dark filled rounded rectangle,
 * a thinner outline, and a path that travels around the pill. onBoundsChange precomputes every
 * rectangle, the cap radius and the lengths of one straight side and one half-circle, and it reads
 * strokeWidth and outlineWidth, so those setters must be called before bounds are assigned.
 * scheduleNextFrame posts a runnable every 30 ms that calls updatePath, invalidates the held view
 * and posts itself again. stopAnimation calls HandlerUtils.clearHandler on the same handler that
 * scheduleNextFrame posts to.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;

import app.view.ripple.HandlerUtils;

public class AnimatedBorderDrawable extends ColorDrawable {

    /**
     * One paint is shared by all three draw steps, so each step sets every property it relies on.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A no-argument Handler binds to the looper of the thread that builds the drawable, so frames
     * run on that thread.
     */
    public Handler handler = new Handler();

    public static final long FRAME_DELAY_MS = 30L;

    public float strokeWidth;

    public RectF innerRect = new RectF();
    public RectF leftArc = new RectF();
    public RectF rightArc = new RectF();
    public RectF outerRect = new RectF();
    public RectF topLine = new RectF();
    public RectF bottomLine = new RectF();

    /**
     * radius is half the inner height and is the cap radius; arcLength is one half-circle of that
     * radius; period is one straight side plus one cap; offset is the distance travelled, starting
     * at topLength.
     */
    public float radius, topLength, arcLength, period, offset;
    public float cornerRadius;

    public Path path;
    public View view = null;

    public float outlineWidth;

    public AnimatedBorderDrawable(View view) {
        this.view = view;
        path = new Path();
        paint.setStyle(Paint.Style.STROKE);
    }

    public AnimatedBorderDrawable setOutlineWidth(float width) {
        this.outlineWidth = width;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The shader and style are reset because the stroke settings from the previous frame's
        // path draw are still on the paint.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF2C2044);
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, paint);

        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);
        paint.setColor(0xFF5C4A7F);
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, paint);

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFFD430EA);
        // Round caps give both ends of the moving segment rounded tips; the cap stays on the paint
        // and also applies to the outline on later frames.
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, paint);
    }

    public AnimatedBorderDrawable setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public void scheduleNextFrame() {
        // The handler is cleared before posting, and each run posts the next frame itself, so
        // frames repeat until stopAnimation clears the handler.
        HandlerUtils.clearHandler(handler);
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                updatePath(true);
                getView(AnimatedBorderDrawable.this).invalidate();
                scheduleNextFrame();
            }
        }, FRAME_DELAY_MS);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        innerRect.set(bounds);
        final float occ = 1;
        // The path is inset by half the stroke plus 1 px so the stroke stays inside the bounds;
        // with a height of 40 and a stroke of 4 the inset is 3, the inner height is 34 and radius
        // is 17.
        float pading = strokeWidth / 2 + occ;
        innerRect.inset(pading, pading);
        radius = innerRect.height() / 2;

        float leftsa = innerRect.left;
        // leftArc and rightArc are squares of side 2 * radius at each end, so addArc on them
        // traces the round caps.
        leftArc.set(leftsa, innerRect.top, leftsa + 2 * radius,
                innerRect.bottom);

        float rightsa = innerRect.right;
        rightArc.set(rightsa - 2 * radius, innerRect.top, rightsa, innerRect.bottom);

        outerRect.set(bounds);

        // With a stroke of 4 and an outline of 2 the background is inset by 3 on each side.
        float inset = strokeWidth - outlineWidth + occ;
        outerRect.inset(inset, inset);
        cornerRadius = outerRect.height() / 2;

        // topLine starts just past the left cap and ends at the centre of the right cap, so its
        // width is the straight run between the caps.
        float tleft = occ + radius + strokeWidth;
        float ttop = occ +  bounds.top;
        topLine.left = tleft;
        topLine.top = ttop;
        topLine.right = radius + rightArc.left;
        topLine.bottom = ttop + strokeWidth;

        bottomLine.left = tleft;
        bottomLine.top = bounds.height() - occ - strokeWidth + bounds.top;
        bottomLine.right = radius + rightArc.left;
        bottomLine.bottom = bounds.height() - occ + bounds.top;

        // For bounds of 200 by 40 at the origin with a stroke of 4, topLine runs from 22 to 180,
        // so topLength is 158, arcLength is 17 * pi, about 53.4, and period is about 211.4.
        topLength = topLine.width();
        arcLength = (float) (radius * Math.PI);
        period = topLength + arcLength;
        offset = topLength;
    }

    public void stopAnimation() {
        HandlerUtils.clearHandler(handler);
    }

    // Advances a stroke segment along the pill outline; the direction alternates on every lap.
    public void updatePath(boolean increase) {
        // Only a true argument changes the path; false leaves the last path in place.
        if (increase) {
            offset += STEP;
            float position = offset % period;
            path.reset();

            // Even laps move along the top edge and around the right cap; odd laps mirror this
            // along the bottom edge and around the left cap.
            if (((int)(offset / period)) % 2 == 0) {
                if (position >= topLength) {
                    float l = position - topLength;
                    path.moveTo(topLine.left + l, topLine.top + strokeWidth / 2);
                    path.lineTo(topLine.right, topLine.bottom - strokeWidth / 2);
                    // Arc length is turned into degrees by 180 * l / (pi * radius), so l =
                    // arcLength sweeps the full 180 degrees, from the top of the right cap down to
                    // its bottom.
                    path.addArc(rightArc, 270, (float) (180 * (l) / (radius * Math.PI)));

                    float px = topLine.right, py = topLine.left;
                } else {
                    // Here l is the part of the segment still behind the start of the top line;
                    // once it is longer than a half-circle, the surplus spills onto the bottom
                    // edge before the left cap.
                    float l = topLength - position;
                    if (l >= arcLength) {
                        path.moveTo(leftArc.left + radius + l - arcLength, bottomLine.bottom - strokeWidth / 2);
                        path.lineTo(leftArc.left + radius, bottomLine.top + strokeWidth / 2);
                        path.addArc(leftArc, 90, 180);
                        path.lineTo(leftArc.left + radius + position, topLine.bottom - strokeWidth / 2);
                    } else {
                        float deg = (float) (180 * l / (radius * Math.PI));
                        // A shorter tail covers only the last deg degrees of the left cap, ending
                        // at 270, the top of the cap.
                        path.addArc(leftArc, 270 - deg, deg);
                        path.lineTo(leftArc.left + radius + position, topLine.bottom - strokeWidth / 2);
                    }
                }
            } else {
                if (position >= topLength) {
                    // On odd laps the head moves leftward along the bottom edge, measured from
                    // bottomLine.right, and the left cap is swept clockwise from 90 degrees.
                    path.moveTo(bottomLine.right - (position - topLength), bottomLine.bottom - strokeWidth / 2);
                    path.lineTo(leftArc.left + radius, bottomLine.top + strokeWidth / 2);
                    path.addArc(leftArc, 90, (float) (180 * (position - topLength) / (radius * Math.PI)));
                    float px = bottomLine.right, py = bottomLine.left;
                } else {
                    float l = topLength - position;
                    if (l >= arcLength) {
                        path.moveTo(topLine.right - (l - arcLength), topLine.top + strokeWidth / 2);
                        path.lineTo(topLine.right, topLine.top + strokeWidth / 2);
                        path.addArc(rightArc, 270, 180);
                    } else {
                        float deg = (float) (180 * l / (radius * Math.PI));
                        // The start angle 450 - deg is the same direction as 90 - deg, so this
                        // partial arc ends at the bottom of the right cap.
                        path.addArc(rightArc, 270 + 180 - deg, deg);
                    }
                    path.lineTo(bottomLine.right - position, bottomLine.top + strokeWidth / 2);
                }
            }
        }
    }

    /**
     * STEP is the distance in pixels added to offset each frame; at one frame every 30 ms that is
     * about 267 px per second.
     */
    public static final float STEP = 8;
    public static final long ONE_PX = 1;


    /**
     * The static accessor gives the posted runnable the view it must invalidate each frame.
     */
    public static View getView(AnimatedBorderDrawable drawable) {
        return drawable.view;
    }
}
