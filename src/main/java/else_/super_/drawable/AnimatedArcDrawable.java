/*
 * Draws two arcs half a turn apart around the bounds centre and animates them with a five-state
 * cycle stepped every 30 ms. setRunning(true) calls scheduleFrame, whose runnable steps the state,
 * sweep and rotation once, invalidates the drawable and posts itself again through timerToken.
 * draw only reads sweep and rotation, so all of the motion comes from the timer. The arc rectangle
 * is computed in onBoundsChange from the stroke width current at that moment.
 */
package else_.super_.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.util.DisplayHelper;
import app.view.ripple.HandlerUtils;
import app.util.ScheduledTask;

public class AnimatedArcDrawable extends Drawable {
    /**
     * Angles are in degrees. ADD_STEP is the per-frame change of the sweep and the rotation step
     * in ADD and WAIT; SUB_STEP is the rotation step in SUB and also the KEEP frame count;
     * KEEP_STEP is the rotation step in KEEP.
     */
    public static final int ADD_STEP = 6;
    public static final int SUB_STEP = ADD_STEP * 2;
    public static final int KEEP_STEP = SUB_STEP * 5;
    public static final int MIN_SWEEP = 9;
    public static final int MAX_SWEEP = 153;
    public static final int WAIT_LIMIT = 5;
    public static final long FRAME_DELAY_MS = 30;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF arcBounds = new RectF();

    /**
     * setRunning keeps this and both counters, and resets only sweep and rotation.
     */
    public State state = State.IDLE;
    public int sweep = 0;

    public int rotation = 0;
    public int keepCount = 0;
    public int waitCount = 0;
    public int strokeWidth = 0;

    public ScheduledTask timerToken = new ScheduledTask();
    public boolean running = true;
    public int size;

    public AnimatedArcDrawable(int color) {
        super();

        strokeWidth = DisplayHelper.getInstance().dpToPx(2.0F);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        sweep = MIN_SWEEP;
    }

    private void drawArc(Canvas canvas, int rotateDegrees) {
        canvas.save();
        {
            canvas.translate(getBounds().left, getBounds().top);
            canvas.rotate(rotateDegrees, getBounds().width() / 2,
                    getBounds().height() / 2);
            canvas.drawArc(arcBounds, 0, sweep, false, paint);
        }
        canvas.restore();
    }

    /**
     * Rotation per frame for the current state: ADD 6, KEEP 60, SUB 12, and 0 otherwise.
     */
    public int getStepForState() {
        return State.ADD == state ? ADD_STEP : State.KEEP == state ? KEEP_STEP : State.SUB == state ? SUB_STEP : 0;
    }

    public boolean isRunning() {
        return running;
    }

    public AnimatedArcDrawable setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public void updateStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(this.strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        // Wrap rotation into 0..359; the second arc is drawn half a turn from the first.
        rotation = rotation % 360;
        drawArc(canvas, rotation + 180);
        drawArc(canvas, rotation);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public AnimatedArcDrawable setSize(int size) {
        this.size = size;

        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Inset by the full stroke width on each side so the round-capped stroke stays inside the
        // bounds; e.g. bounds 48 wide with stroke 4 give an arc box from 4 to 44.
        arcBounds.left = strokeWidth;
        arcBounds.top = strokeWidth;
        arcBounds.right = bounds.width() - strokeWidth;
        arcBounds.bottom = bounds.height() - strokeWidth;
    }

    public void setRunning(boolean running) {
        this.running = running;

        // Starts and stops both begin from a zero sweep and rotation; both branches clear
        // timerToken, and only the running one posts the first frame.
        sweep = 0;
        rotation = 0;

        if (running) {
            HandlerUtils.clearHandler(timerToken);

            scheduleFrame();
        } else {
            HandlerUtils.clearHandler(timerToken);
        }
    }

    public void scheduleFrame() {
        HandlerUtils.postDelayed(timerToken, new Runnable() {
            @Override
            public void run() {
                // IDLE moves straight to ADD; ADD grows the sweep by 6 until it passes 153 and is
                // clamped (from 0 it reaches 156 on the 26th frame); KEEP holds it; SUB shrinks it
                // by 6 until it drops below 9 and is clamped (153 reaches 3 after 25 frames); WAIT
                // spins 5 frames, then IDLE.
                switch (state) {
                    case IDLE:
                        state = State.ADD;

                        sweep += getAddStep();
                        rotation += getStepForState();
                        break;
                    case ADD:
                        sweep += getAddStep();
                        if (sweep > getMaxSweep()) {
                            sweep = getMaxSweep();
                            state = State.KEEP;

                            rotation += getStepForState();
                        } else {
                            rotation += getStepForState();
                        }
                        break;
                    case KEEP:
                        keepCount++;
                        rotation += getStepForState();

                        if (keepCount >= getKeepLimit()) {
                            keepCount = 0;

                            state = State.SUB;
                        }
                        break;
                    case SUB:
                        sweep -= getAddStep();
                        rotation += getStepForState();

                        if (sweep < getMinSweep()) {
                            sweep = getMinSweep();
                            state = State.WAIT;
                        }
                        break;
                    case WAIT:
                        waitCount++;

                        rotation += getAddStep();

                        if (waitCount >= getWaitLimit()) {
                            waitCount = 0;
                            state = State.IDLE;
                        }
                        break;
                }

                invalidateSelf();

                // Reposts unconditionally, with no check of running.
                scheduleFrame();
            }
        }, FRAME_DELAY_MS);
    }

    public int getMinSweep() {
        return MIN_SWEEP;
    }

    public int getAddStep() {
        return ADD_STEP;
    }

    /**
     * KEEP therefore lasts 12 frames of 60 degrees each, two full turns.
     */
    public int getKeepLimit() {
        return SUB_STEP;
    }

    public int getMaxSweep() {
        return MAX_SWEEP;
    }

    public static int getWaitLimit() {
        return WAIT_LIMIT;
    }

    public enum State { IDLE,
        ADD,
        KEEP,
        SUB,
        WAIT
    }
}
