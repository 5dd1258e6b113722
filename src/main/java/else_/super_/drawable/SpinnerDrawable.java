/*
 * Animates two arcs, one with a positive and one with a negative step size, each cycling through
 * grow, hold, shrink and rest phases. start posts a runnable after 15 ms that bumps both segments'
 * progress, invalidates the host view and calls start again; stop clears callbackToken. draw
 * rotates the canvas by each segment's rotation and draws the sweep computed from its progress, so
 * rotation advances once per draw while sweep follows the timer. setArcBounds gives a segment its
 * rectangle, colour and stroke width.
 */
package else_.super_.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.view.ripple.HandlerUtils;
import app.util.ScheduledTask;

public class SpinnerDrawable extends ColorDrawable {
    public static final long DURATION_MS = 15L;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public View view = null;
    public ScheduledTask callbackToken = new ScheduledTask();

    public ArcSegment growArc = new ArcSegment().configure(true);
    public ArcSegment shrinkArc = new ArcSegment().configure(false);
    public ArcSegment[] arcs = new ArcSegment[] {growArc, shrinkArc};

    public SpinnerDrawable(View view) {
        super();

        this.view = view;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean running = false;

    public void stop() {
        running = false;

        HandlerUtils.clearHandler(callbackToken);
    }

    @Override
    public void draw(Canvas canvas) {
        for (ArcSegment arcSegment : arcs) {
            canvas.save();

            // Wrap progress to the cycle length, 90 steps for the grow arc and 102 for the shrink
            // arc, before reading it.
            arcSegment.progress = arcSegment.progress % arcSegment.sweepLimit;

            // growStep holds the arc colour and sweepLength the stroke width, as set in
            // setArcBounds; paint is shared, so both are set again for each segment.
            paint.setColor(arcSegment.growStep);

            {
                // Rotate around the centre of the arc's bounds.
                canvas.rotate(arcSegment.advanceRotation(), arcSegment.bounds.left + arcSegment.bounds.width() / 2, arcSegment.bounds.top + arcSegment.bounds.height() / 2);
            }

            paint.setStrokeWidth(arcSegment.sweepLength);
            canvas.drawArc(arcSegment.bounds, 0, arcSegment.computeSweep(), false, paint);

            canvas.restore();
        }
    }
    
    public static View getView(SpinnerDrawable spinnerDrawable) {
        return spinnerDrawable.view;
    }

    public void advance(boolean advance) {
        if (advance) {
            for (ArcSegment arcSegment : arcs) {
                arcSegment.progress++;
            }
        }
    }

    /**
     * Only the grow arc's rectangle is inset by half the stroke, so its stroke stays inside rect.
     */
    public void setArcBounds(Rect rect, int color, int strokeWidth, boolean isGrow) {
        if (isGrow) {
            growArc.bounds.set(rect);
            growArc.bounds.inset(strokeWidth/2, strokeWidth/2);
            growArc.growStep = color;
            growArc.sweepLength = strokeWidth;
        } else {
            shrinkArc.bounds.set(rect);
            shrinkArc.growStep = color;
            shrinkArc.sweepLength = strokeWidth;
        }
    }

    public void start() {
        running = true;

        HandlerUtils.clearHandler(callbackToken);
        HandlerUtils.postDelayed(callbackToken, new Runnable() {
            @Override
            public void run() {
                advance(true);

                getView(SpinnerDrawable.this).invalidate();

                // Calling start again clears the token and posts the next step, giving a repeating
                // 15 ms loop with no check of running.
                start();
            }
        }, DURATION_MS);
    }

    public class ArcSegment {
        public static final int ROTATE_HALF = 90;

        public static final int SWEEP_LIMIT_SHRINK = 102;

        public static final int GROW_SHORT = 17;

        public static final int SHRINK_SHORT = 19;

        public static final int SHRINK_WIDE = 15;

        /** Step for the growing sweep arc */
        public static final int STEP_SMALL = 5;

        /** Step for the shrinking sweep arc */
        public static final int STEP_TINY = STEP_SMALL - 1;

        public static final int PHASE_LATE = 30;
        public static final int PHASE_MID = 34;
        public static final int PHASE_EARLY = 13;

        public int sweepLimit = 0;
        public int progress = 0;

        public int growStep = 0;
        public int sweepLength = 0;

        public int stepSize = 0;
        public int phaseLength = 0;
        public int phaseTwo = 0;
        public int baseGap = 0;
        public int rotation = -90;

        public RectF bounds = new RectF();

        public ArcSegment configure(boolean isGrow) {

            // Grow arc: step 5, phases 30 and 13, cycle 90; shrink arc: step -4, phases 34 and 15,
            // cycle 102.
            sweepLimit = isGrow ? 90 : SWEEP_LIMIT_SHRINK;
            stepSize = isGrow ? STEP_SMALL : -STEP_TINY;

            phaseLength = isGrow ? PHASE_LATE : PHASE_MID;
            phaseTwo = isGrow ? PHASE_EARLY : SHRINK_WIDE;


            baseGap = isGrow ? GROW_SHORT : SHRINK_SHORT;

            return this;
        }

        public float computeSweep() {
            float result;

            // Grow arc trace: progress 0..29 gives 5 to 150, 30..42 holds 150, 43..72 falls from
            // (73 - 43) * 5 = 150 to 5, and 73..89 stays at 5; the shrink arc follows the same
            // shape with negative values down to -136.
            if (progress < phaseLength) {
                // Starts at the smallest sweep length possible.
                result = stepSize + progress * stepSize;
            } else {
                if (progress < phaseLength + phaseTwo) {
                    // Consistent
                        result = phaseLength * stepSize;
                } else {
                    if (progress < (phaseLength + phaseTwo + phaseLength)) {
                        result = (phaseLength * 2 + phaseTwo - progress) * stepSize;
                    } else {
                        result = stepSize;
                    }
                }
            }

            return result;
        }

        public float advanceRotation() {
            int rotate;

            // The rotation step is stepSize until the hold ends, doubled while the sweep falls,
            // then back to stepSize.
            if (progress < phaseLength + phaseTwo) {
                rotate = stepSize;
            } else{
                if (progress < phaseLength + phaseTwo + phaseLength) {
                    // Fastest
                    rotate = stepSize * 2;
                } else {
                    rotate = stepSize;
                }
            }

            // Java's remainder keeps the sign, so the shrink arc's rotation, starting at -90 and
            // decreasing, stays between -359 and 0.
            rotation = (rotation + rotate) % 360;

            return rotation;
        }
    }
}
