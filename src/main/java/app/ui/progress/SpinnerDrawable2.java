/*
 * Draws a spinner made of two arcs 180 degrees apart, stroked with a two-color sweep gradient.
 * setRunning(true) starts a chain of posts: every 30 ms a runnable advances a state machine that
 * grows the sweep, shrinks it while spinning faster, then waits a few ticks, and after that it
 * invalidates the drawable and posts the next tick. The static helpers read and write the same
 * sweep, rotation, tick and state fields that the runnable uses.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.util.DisplayHelper;
import app.view.ripple.HandlerUtils;

public class SpinnerDrawable2 extends Drawable {

    public static final long FRAME_DELAY_MS = 30L;
    /**
     * Degrees added to the sweep and the rotation on each tick.
     */
    public static final int STEP = 8;
    public static final int SPIN_SPAN = 60;
    /**
     * Number of ticks spent in WAIT before the cycle starts again.
     */
    public static final int THRESHOLD = 5;
    /**
     * The sweep, in degrees, is kept between these bounds during the cycle.
     */
    public static final int MIN_SWEEP = 9;
    public static final int MAX_SWEEP = 153;
    public static final int MIN_STROKE = 12;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF arcBounds = new RectF();
    public enum SpinnerState {
        IDLE,
        ADD,
        KEEP,
        SUB,
        WAIT
    }
    public SpinnerState state = SpinnerState.IDLE;

    public int sweepAngle = 0;
    public int rotation = 0;
    public int spinSpeed = 0;
    public int tick = 0;
    public int strokeWidth = 0;
    public Handler handler = new Handler();
    /**
     * Starting as true does not start frames; only setRunning(true) posts the first tick.
     */
    public boolean running = true;
    public int size;

    public SpinnerDrawable2() {
        strokeWidth = DisplayHelper.getInstance().dpToPx(3);
        size = DisplayHelper.getInstance().dpToPx(33);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth) ;
        // The gradient is centred at size/2 in local coordinates, which matches the arc centre
        // when the bounds are size by size (33 dp).
        paint.setShader(new SweepGradient(size/2, size/2, new int[]{0xff2a92ff, 0xff00f2c2}, null));
        sweepAngle = MIN_SWEEP;
    }

    @Override
    public void draw(Canvas canvas) {
        // The modulo keeps rotation within 0 to 359, so the growing int does not overflow; the
        // second arc is offset by 180 degrees.
        drawArc(canvas, (rotation %= 360) + 180);
        drawArc(canvas, rotation);
    }

    private void drawArc(Canvas canvas, int rotate) {
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // The canvas is translated to the bounds origin first, so the rotation pivot and arcBounds
        // are both in local coordinates.
        canvas.rotate(rotate, getBounds().width() / 2, getBounds().height() / 2);
        canvas.drawArc(arcBounds, 0, sweepAngle, false, paint);
        canvas.restore();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Insetting by a full stroke width leaves half a stroke of margin, because the stroke is
        // centred on the oval.
        arcBounds.set(strokeWidth, strokeWidth, bounds.width() - strokeWidth, bounds.height() - strokeWidth);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Only the sweep and rotation are reset; state and tick keep their values, so a restart
     * resumes the cycle where it stopped.
     */
    public void setRunning(boolean running) {
        this.running = running;
        sweepAngle = 0;
        rotation = 0;
        if (running) {
            // Clearing before posting keeps a second restart from starting another chain of ticks.
            HandlerUtils.clearHandler(handler);
            startAnimation();
        } else {
            HandlerUtils.clearHandler(handler);
        }
    }

    private void startAnimation() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Starting from a sweep of 9, each tick adds 8 and the sweep is clamped to 153 on
                // the tick that would reach 161; then it falls by 8 while rotation gains 16, and
                // is clamped to 9 when it would drop to 1.
                switch (state) {
                    case IDLE:
                        state = SpinnerState.ADD;
                        sweepAngle += STEP;
                        rotation += STEP;
                        break;
                    case ADD:
                        sweepAngle += STEP;
                        if (sweepAngle > MAX_SWEEP) {
                            sweepAngle = MAX_SWEEP;
                            state = SpinnerState.SUB;
                        }
                        rotation += STEP;
                        break;
                    case SUB:
                        sweepAngle -= STEP;
                        rotation += STEP * 2;
                        if (sweepAngle < MIN_SWEEP) {
                            sweepAngle = MIN_SWEEP;
                            state = SpinnerState.WAIT;
                        }
                        break;
                    case WAIT:
                        ++tick;
                        rotation += STEP;
                        if (tick >= THRESHOLD) {
                            tick = 0;
                            state = SpinnerState.IDLE;
                        }
                        break;
                }
                // postTick calls startAnimation again, so each tick schedules the next one until
                // the handler is cleared.
                invalidateSelf();
                postTick(SpinnerDrawable2.this);
            }
        }, FRAME_DELAY_MS);
    }

    public static int addRotation(SpinnerDrawable2 spinner, int x) {
        spinner.rotation += x;
        return spinner.rotation;
    }

    public static int getSweepAngle(SpinnerDrawable2 spinner) {
        return spinner.sweepAngle;
    }

    public static int getTick(SpinnerDrawable2 spinner) {
        return spinner.tick;
    }

    /**
     * Returns the tick value from before the increment.
     */
    public static int incrementTick(SpinnerDrawable2 spinner) {
        return spinner.tick++;
    }

    public static int setSweepAngle(SpinnerDrawable2 spinner, int angle) {
        spinner.sweepAngle = angle;
        return angle;
    }

    public static int setTick(SpinnerDrawable2 spinner, int tick) {
        spinner.tick = tick;
        return tick;
    }

    public static SpinnerState getState(SpinnerDrawable2 spinner) {
        return spinner.state;
    }

    /**
     * Returns the sweep angle after the subtraction.
     */
    public static int shrinkSweepAngle(SpinnerDrawable2 spinner, int degrees) {
        return spinner.sweepAngle -=degrees;
    }

    /**
     * Like the other setters here, returns the value it was given.
     */
    public static SpinnerState setState(SpinnerDrawable2 spinner, SpinnerState newState) {
        spinner.state = newState;
        return newState;
    }

    public static void postTick(SpinnerDrawable2 spinner) {
        spinner.startAnimation();
    }

    public static int addSweepAngle(SpinnerDrawable2 spinner, int degrees) {
        spinner.sweepAngle += degrees;
        return spinner.sweepAngle;
    }
}
