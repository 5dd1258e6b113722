/*
 * Draws two stroked arcs that spin as a loading indicator, advanced by a Handler loop.
 * startAnimation posts a runnable every FRAME_DELAY that increments each arc's progress,
 * invalidates the host view and calls startAnimation again to schedule the next tick. draw wraps
 * each arc's progress by its period, advances its rotation and draws a sweep whose length depends
 * on the phase. setArcBounds gives an arc its rectangle, color and stroke width, and stopAnimation
 * clears the flag and calls clearHandler on the handler.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;

import app.view.ripple.HandlerUtils;

public class ArcLoaderDrawable extends ColorDrawable {
    /**
     * Delay passed to postDelayed for each tick of the animation loop.
     */
    public static final long FRAME_DELAY = 15;

    public class ArcSegment {
        public static final int ARC_STEP_A = 5;
        public static final int ARC_STEP_B = 34;
        public static final int ARC_OFFSET_A = 17;
        public static final int ARC_OFFSET_B = 102;
        public static final int ARC_STEP_C = 90;
        public static final int ARC_STEP_D = 30;
        public static final int ARC_STEP_E = 4;
        public static final int ARC_OFFSET_C = 15;
        public static final int ARC_OFFSET_D = 19;
        public static final int ARC_OFFSET_E = 13;
        public int ramp = 0;
        public int plateau = 0;
        public int decay = 0;
        public int period = 0;
        public int progress = 0;
        public int startEdge = 0;
        public int strokeWidth = 0;
        public int sweepStep = 0;
        /**
         * Starting at -90 puts the arc's start at the top, because canvas angle 0 points to the
         * right.
         */
        public int rotation = -90;
        public RectF bounds = new RectF();

        public ArcSegment() {
        }

        /**
         * The first arc (true) gets period 90, step 5, ramp 30 and plateau 13. The second gets
         * period 102, step -4, ramp 34 and plateau 15, so its sweep and turn are negative and it
         * runs the other way.
         */
        public ArcSegment configure(boolean useStepA) {
            period = useStepA ? ARC_STEP_C : ARC_OFFSET_B;
            sweepStep = useStepA ? ARC_STEP_A : -ARC_STEP_E;
            ramp = useStepA ? ARC_STEP_D : ARC_STEP_B;
            plateau = useStepA ? ARC_OFFSET_E : ARC_OFFSET_C;
            decay = useStepA ? ARC_OFFSET_A : ARC_OFFSET_D;
            return this;
        }

        // Sweep grows during the ramp, holds for the plateau, then shrinks back.
        public float arcLength() {
            // First arc at progress 10 gives 5+10*5=55 degrees. At progress 35 it holds at
            // 30*5=150. At progress 60 it gives (73-60)*5=65. From 73 to 89 it stays at 5.
            if (progress < ramp) {
                return sweepStep + progress * sweepStep;
            }
            if (progress < (ramp + plateau)) {
                return ramp * sweepStep;
            }
            if (progress < (ramp + plateau + ramp)) {
                return (ramp + plateau + ramp - progress) * sweepStep;
            }
            return sweepStep;
        }

        /**
         * Rotation is advanced on every call, so each draw turns the arc, including redraws not
         * caused by a tick. The turn is doubled while the sweep shrinks. Java's % keeps the sign,
         * so the second arc's rotation stays between -360 and 0.
         */
        public float nextRotation() {
            float sweep = sweepStep;
            if (progress < ramp + plateau) {
                sweep = sweepStep;
            } else if (progress < ramp + plateau + ramp) {
                sweep = sweepStep * 2;
            }
            rotation = (rotation + (int) sweep) % 360;
            return rotation;
        }
    }

    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Handler handler = new Handler();
    public boolean running = false;
    public ArcSegment firstArc = new ArcSegment().configure(true);
    public ArcSegment secondArc = new ArcSegment().configure(false);
    public ArcSegment[] arcs = new ArcSegment[]{this.firstArc, this.secondArc};
    public View hostView = null;

    public static View getHostView(ArcLoaderDrawable self) {
        return self.hostView;
    }

    public ArcLoaderDrawable(View host) {
        this.hostView = host;
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void stopAnimation() {
        this.running = false;
        HandlerUtils.clearHandler(this.handler);
    }

    @Override
    public void draw(Canvas canvas) {
        arcPaint.setColor(0xffff0000);
        for (ArcSegment arc : arcs) {
            canvas.save();
            // progress is only wrapped here, so it can pass period between draws; wrapping keeps
            // arcLength and nextRotation within the phases defined for one period.
            arc.progress %= arc.period;
            arcPaint.setColor(arc.startEdge);
            // The pivot is the center of the arc's rectangle; save and restore stop one arc's
            // rotation from carrying over to the next.
            canvas.rotate(arc.nextRotation(), arc.bounds.left + (arc.bounds.width() / 2.0f), arc.bounds.top + (arc.bounds.height() / 2.0f));
            arcPaint.setStrokeWidth((float) arc.strokeWidth);
            canvas.drawArc(arc.bounds, 0.0f, arc.arcLength(), false, this.arcPaint);
            canvas.restore();
        }
    }

    /**
     * useStepA selects the first arc. Only that arc is inset by half the stroke so its line stays
     * inside the given rect. Integer division means stroke 5 insets by 2.
     */
    public void setArcBounds(Rect bounds, int startEdge, int strokeWidth, boolean useStepA) {
        if (useStepA) {
            this.firstArc.bounds.set(bounds);
            this.firstArc.bounds.inset((float) (strokeWidth / 2), (float) (strokeWidth / 2));
            this.firstArc.startEdge = startEdge;
            this.firstArc.strokeWidth = strokeWidth;
            return;
        }
        this.secondArc.bounds.set(bounds);
        this.secondArc.startEdge = startEdge;
        this.secondArc.strokeWidth = strokeWidth;
    }

    /**
     * running is set, but the posted runnable does not read it; each tick calls back into this
     * method, which calls clearHandler and posts the next runnable.
     */
    public void startAnimation() {
        this.running = true;
        HandlerUtils.clearHandler(this.handler);
        HandlerUtils.postDelayed(this.handler, new Runnable() {
            @Override
            public void run() {
                ArcLoaderDrawable.this.advanceArcs(true);
                getHostView(ArcLoaderDrawable.this).invalidate();
                ArcLoaderDrawable.this.startAnimation();
            }
        }, FRAME_DELAY);
    }

    /**
     * progress is incremented only when the argument is true; the animation loop always passes
     * true.
     */
    public void advanceArcs(boolean running) {
        if (running) {
            for (ArcSegment arc : this.arcs) {
                arc.progress++;
            }
        }
    }
}
