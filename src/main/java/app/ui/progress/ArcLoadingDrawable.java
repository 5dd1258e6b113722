/*
 * Draws an animated loading spinner made of two gradient-stroked arcs set 180 degrees apart. A
 * Handler loop posts one frame every FRAME_DELAY_MS. setRunning(true) starts the loop through
 * scheduleStep. Each frame advances a state machine (IDLE, ADD, KEEP, SUB, WAIT) that grows, holds
 * and shrinks sweepAngle while adding to rotation, then calls invalidateSelf so draw repaints both
 * arcs. onBoundsChange sizes arcBounds and centers the gradient, so it must run before drawing
 * gives a visible result; setSize only feeds the intrinsic width and height.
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

public class ArcLoadingDrawable extends Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 画布的范围
     */
    public RectF arcBounds = new RectF();
    public LoadingState state = LoadingState.IDLE;
    public int sweepAngle = 0;//弧度
    public int rotation = 0;//旋转
    public int counter = 0;
    public int waitCounter = 0;
    public int strokeWidth = 0;

    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the drawable must
     * be created on a thread with a Looper, and every frame then runs on that thread.
     */
    public Handler handler = new Handler();

    public boolean running = true;

    public int size;

    public final static int SWEEP_STEP = 6;//弧度步长
    public final static int ROTATE_STEP = 60;//旋转动画 每次旋转角度
    // 每帧的延迟，此处为30ms
    public static final long FRAME_DELAY_MS = 30;
    public final static int KEEP_THRESHOLD = 12;

    public final static int MIN_SWEEP_ANGLE = 9;
    // 最大弧度
    public final static int MAX_SWEEP_ANGLE = 153;
    // 暂停阈值
    public final static int WAIT_THRESHOLD = 5;

    public ArcLoadingDrawable() {
        // 默认线条宽度为2dp，转换为像素
        this.strokeWidth = DisplayHelper.getInstance().dpToPx(2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);


        paint.setShader(new SweepGradient(size / 2, size / 2, new int[]{0xff2a92ff, 0xff00f2c2}, null));
        sweepAngle = MIN_SWEEP_ANGLE;
    }

    /**
     * Translating to the bounds' top-left lets arcBounds and the gradient stay relative to (0,0),
     * and rotating about the bounds' center spins the arc in place; save/restore keeps the
     * rotation from leaking into the next arc.
     */
    private void drawArc(Canvas canvas, int startAngle) {
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        canvas.rotate(startAngle, getBounds().width() / 2,
                getBounds().height() / 2);
        canvas.drawArc(arcBounds, 0.0f, sweepAngle, false, paint);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // 绘制第一个圆弧
        rotation = rotation % 360;
        // With rotation folded into 0..359, the two start angles differ by 180, so the arcs mirror
        // each other across the center.
        drawArc(canvas, 180 + rotation);
        // 绘制第二个圆弧，要相对第一个有个偏移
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
        return 0;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Insets the oval by strokeWidth on every side so the stroke stays inside the bounds; e.g.
        // 100×100 bounds with a 6 px stroke give an oval from (6,6) to (94,94).
        arcBounds.left = strokeWidth;
        arcBounds.top = strokeWidth;
        arcBounds.right = bounds.width() - strokeWidth;
        arcBounds.bottom = bounds.height() - strokeWidth;
        // The gradient is centered on the bounds' middle in local coordinates, matching the origin
        // that drawArc translates to.
        paint.setShader(new SweepGradient(bounds.width() / 2, bounds.height() / 2, new int[]{0xff2a92ff, 0xff00f2c2}, null));
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Resets sweepAngle and rotation but leaves state and both counters, so a restart resumes from
     * the stored phase; the posted runnable itself never reads running, and stopping relies on the
     * HandlerUtils.clearHandler call.
     */
    public void setRunning(boolean running) {
        this.running = running;
        sweepAngle = 0;
        rotation = 0;
        if (running) {
            HandlerUtils.clearHandler(handler);
            scheduleStep();
        } else {
            HandlerUtils.clearHandler(handler);
        }
    }

    /**
     * The runnable reposts itself after each frame. Cycle from a restart at sweep 0: IDLE makes it
     * 6. ADD adds 6 until 156 > 153 clamps to 153 (25 frames). KEEP holds 12 frames at +60 degrees
     * each. SUB subtracts 6 until 3 < 9 clamps to 9 (25 frames). WAIT lasts 5 frames, and IDLE
     * restarts from 9.
     */
    private void scheduleStep() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case IDLE:
                        state = LoadingState.ADD;
                        sweepAngle += SWEEP_STEP;
                        rotation += SWEEP_STEP;
                        break;
                    case ADD:
                        sweepAngle += SWEEP_STEP;
                        if (sweepAngle > MAX_SWEEP_ANGLE) {
                            sweepAngle = MAX_SWEEP_ANGLE;
                            state = LoadingState.KEEP;
                            rotation += ROTATE_STEP;
                        } else {
                            rotation += SWEEP_STEP;
                        }
                        break;
                    case KEEP:
                        counter++;
                        rotation += ROTATE_STEP;
                        if (counter >= KEEP_THRESHOLD) {
                            counter = 0;
                            state = LoadingState.SUB;
                        }
                        break;
                    case SUB:
                        sweepAngle -= SWEEP_STEP;
                        // In SUB the rotation step is KEEP_THRESHOLD, i.e. 12 degrees per frame.
                        rotation += KEEP_THRESHOLD;
                        if (sweepAngle < MIN_SWEEP_ANGLE) {
                            sweepAngle = MIN_SWEEP_ANGLE;
                            state = LoadingState.WAIT;
                        }
                        break;
                    case WAIT:
                        waitCounter++;
                        rotation += SWEEP_STEP;
                        if (waitCounter >= WAIT_THRESHOLD) {
                            waitCounter = 0;
                            state = LoadingState.IDLE;
                        }
                        break;
                }
                invalidateSelf();
                scheduleStep();
            }
        }, FRAME_DELAY_MS);
    }

    public enum LoadingState {
        /**
         * 闲置
         */
        IDLE,
        /**
         * 增加弧度
         */
        ADD,
        /**
         * 保持弧度
         */
        KEEP,
        /**
         * 减少弧度
         */
        SUB,
        /**
         * 等待，之后回到闲置
         */
        WAIT
    }
}
