/*
 * Draws a gradient-filled circle, a stadium-shaped outline and a moving stroke segment that runs
 * around a track of two straight edges joined by semicircular ends. onBoundsChange derives the
 * end-cap squares, edge strips and lengths from the bounds, resets phase and starts tick. While
 * the drawable is visible, tick calls buildPath and invalidates the host view every frameDelay.
 * buildPath moves phase forward and turns it into straight and arc pieces, and draw strokes the
 * result over the fill and outline.
 */
package app.progress2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;

import app.util.AppLogger;
import app.view.ripple.HandlerUtils;

public class ArcProgressDrawable extends ColorDrawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The no-argument Handler binds to the looper of the thread that creates the drawable, and
     * every frame runs there.
     */
    public Handler handler = new Handler();

    // 圆角矩形的两个边框，高度为圆直径，一个在左，一个在右
    public RectF leftCap = new RectF();
    public RectF rightCap = new RectF();
    // 边框圆角矩形
    public RectF roundBounds = new RectF();
    // 外部传入的rect向内收缩后的区域
    public RectF insetBounds = new RectF();


    // 被动画效果的线框，最上边是trackBounds，最下边是lowerBounds
    public RectF trackBounds = new RectF();
    /**
     * Top and bottom strips one stroke high; the top strip's width becomes straightLength.
     */
    public RectF lowerBounds = new RectF();

    public float semicircleLength;  // 圆弧的半个圆周长度
    public float straightLength; // 两半圆弧间的直线长度
    /**
     * A straight edge plus one end semicircle; each completed period switches between running
     * along the top and along the bottom.
     */
    public float period;   // 周期
    public float phase;    // 当前相位

    public static final float phaseStep = 8.0F; // 相位变化的步长

    public static final long frameDelay = 30L; // 动画中每帧间的延时

    public float radius;       // 圆半径
    public float strokeWidth;  // 画笔宽
    public float shadowWidth;  // 阴影宽
    public float cornerRadius;


    public View view = null;

    public Path path = new Path();

    public static final long strokeInset = 1L;

    public ArcProgressDrawable(View view) {
        super();

        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
    }

    public ArcProgressDrawable setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
        return this;
    }

    @Override
    public void draw(Canvas c) {
        int left = getBounds().left;
        int top = getBounds().top;

        // 中间填充
        paint.setStyle(Paint.Style.FILL);

        paint.setShader(new SweepGradient(
                left + getBounds().width() / 2,
                top + getBounds().height() / 2,
                new int[]{0xFF008080, 0xFFFF8080},
                new float[]{0f, 0.5f}
        ));

        c.drawCircle(left + getBounds().width() / 2, top + getBounds().height() / 2,
                getBounds().width() / 2, paint);

        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);

        // 画边框
        paint.setStrokeWidth(shadowWidth);
        paint.setColor(0xFF5C4A7F);
        c.drawRoundRect(roundBounds, cornerRadius, cornerRadius,
                paint);

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFFFF0000);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The path is empty until the first frame runs buildPath, so at first only the fill and
        // outline show.
        c.drawPath(path, paint);
    }

    /**
     * Set both widths before the bounds, since onBoundsChange reads them for every inset.
     */
    public ArcProgressDrawable setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * Each run rebuilds the path, redraws the view and schedules the next run, so once started the
     * animation repeats every frameDelay while the drawable is visible.
     */
    public void tick() {
        HandlerUtils.clearHandler(handler);
        if (!isVisible()) {
            return;
        }
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                buildPath(true);
                getView(ArcProgressDrawable.this).invalidate();
                tick();
            }
        }, frameDelay);
    }

    /**
     * The view hides its drawables when it is detached or no longer shown, which stops the frames,
     * and shows them again when it is back, which starts them again once there are bounds.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Only an actual change with non-empty bounds restarts frames, since buildPath needs the
        // lengths from onBoundsChange.
        if (changed && !getBounds().isEmpty()) {
            tick();
        }
        return changed;
    }

    public static View getView(ArcProgressDrawable instance) {
        return instance.view;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        insetBounds.set(bounds);
        {
            float shrink = strokeWidth / 2 + strokeInset;
            // Half a stroke plus strokeInset keeps the stroke inside the bounds. Bounds 200 by 60
            // at the origin with strokeWidth 6 give insetBounds 4,4,196,56, radius 26, leftCap 4
            // to 56 and rightCap 144 to 196.
            insetBounds.inset(shrink, shrink);
        }
        float outerCornerRadius = insetBounds.height() / 2;

        radius = outerCornerRadius;

        leftCap.set(insetBounds.left, insetBounds.top,
                insetBounds.left + 2*radius, insetBounds.bottom);
        rightCap.set(insetBounds.right - 2*radius, insetBounds.top,
                insetBounds.right, insetBounds.bottom);

        roundBounds.set(bounds);
        {
            float shrink = strokeWidth - shadowWidth + strokeInset;
            roundBounds.inset(shrink, shrink);
        }
        cornerRadius = roundBounds.height() / 2;

        // 上部的横线
        trackBounds.left = strokeInset + radius + strokeWidth;
        trackBounds.top = bounds.top + strokeInset;
        trackBounds.right = rightCap.left + radius;
        trackBounds.bottom = trackBounds.top + strokeWidth;

        // 下部的横线
        lowerBounds.left = trackBounds.left;
        lowerBounds.top = bounds.height() - strokeInset - strokeWidth + bounds.top;
        lowerBounds.right = rightCap.left + radius;
        lowerBounds.bottom = bounds.top + bounds.height() - strokeInset;


        // In the example the top strip runs from 1 + 26 + 6 = 33 to 144 + 26 = 170, so
        // straightLength is 137, semicircleLength about 81.7 and period about 218.7.
        straightLength = trackBounds.width();
        semicircleLength = (float) (radius * Math.PI);
        period = straightLength + semicircleLength;

        // With this start, the first frame has the segment spanning the top edge with its head
        // just entering the right arc.
        phase = straightLength;
        tick();
    }

    /**
     * Advances phase by phaseStep and rebuilds path as one segment of the track; with forward
     * false nothing changes. pt is the position within the current period and vc the number of
     * completed periods. An even vc moves the segment rightwards along the top and an odd vc moves
     * it leftwards along the bottom. Angles follow Android's convention, 0 at three o'clock and
     * clockwise, so 270 is the top and 90 the bottom of a cap.
     */
    public void buildPath(boolean forward) {
        if (!forward) {
            return;
        }
        phase += phaseStep;
        float pt = phase % period;
        int vc = (int) (phase / period);

        path.reset();

        if ((vc % 2) == 0) {
            // 沿上边向右移动

            if (pt >= straightLength) {
                // 上边直线之后进入右侧圆弧
                path.moveTo(trackBounds.left + (pt - straightLength), trackBounds.top + strokeWidth / 2);
                path.lineTo(trackBounds.right, trackBounds.bottom - strokeWidth / 2);

                // The tail sits pos along the top strip and the head pos along the right arc from
                // the top. In the example, pt 145 gives pos 8 and a sweep of 8 * 180 / (26 * π),
                // about 17.6 degrees.
                float pos = pt - straightLength;
                float startAngle = 270;
                // 弧长换算为角度
                float sweepAngle = (float) (pos * 180 / (radius * Math.PI));
                float right = trackBounds.right;

                path.addArc(rightCap, startAngle, sweepAngle);

                float rightHorizontalTop1 = right - (trackBounds.left + pos) + pos;
                AppLogger.logInfo("-------------------------------------------1",
                        rightHorizontalTop1,
                        straightLength,
                        trackBounds.right - (trackBounds.left + pos),
                        pt - straightLength);

            } else if (straightLength - pt >= semicircleLength) {
                // 下边直线、左侧半圆，再接上边直线
                float rest = straightLength - pt;

                // A piece rest - semicircleLength long on the bottom, then the whole left
                // semicircle from bottom to top, then pt along the top.
                path.moveTo(leftCap.left + radius + rest - semicircleLength, lowerBounds.bottom - strokeWidth / 2);
                path.lineTo(leftCap.left + radius, lowerBounds.top + strokeWidth / 2);

                path.addArc(leftCap, 90, 180);

                path.lineTo(leftCap.left + radius + pt, trackBounds.bottom - strokeWidth / 2);

                AppLogger.logInfo("-------------------------------------------2",
                        rest - semicircleLength + semicircleLength + pt,
                        straightLength);
            } else {
                // 左侧圆弧的一部分，再接上边直线
                float arcCeg = straightLength - pt;
                // An arc of length straightLength - pt ending at the top of the left cap, then pt
                // along the top: in the example pt 100 leaves 37, a sweep near 81.5 degrees
                // starting near 188.5.
                float sweepAngle = (float) (180 * arcCeg / (radius * Math.PI));
                float startAngle = 270 - sweepAngle;

                path.addArc(leftCap, startAngle, sweepAngle);
                float offset = pt ;
                path.lineTo(leftCap.left + radius + offset, trackBounds.bottom - strokeWidth / 2);

                AppLogger.logInfo("-------------------------------------------3",
                        arcCeg + pt,
                                straightLength);
            }
        } else {
            // 沿下边向左移动

            if (pt >= straightLength) {
                // 下边直线之后进入左侧圆弧
                float pos = pt - straightLength;
                // Mirror of the top case: the tail is pos in from the bottom strip's right end and
                // the head runs pos along the left arc from its bottom.
                path.moveTo(lowerBounds.right - pos, lowerBounds.bottom - strokeWidth / 2);
                path.lineTo(leftCap.left + radius, lowerBounds.top + strokeWidth / 2);

                float startAngle = 90;
                float sweepAngle = (float) ((pt - straightLength) * 180 / (radius * Math.PI));
                path.addArc(leftCap, startAngle, sweepAngle);
                float offset = pt - straightLength;
                AppLogger.logInfo("-------------------------------------------4",
                        lowerBounds.right - pos - lowerBounds.left + offset,
                        straightLength);

            } else {
                float rest = straightLength - pt;
                // When rest covers the semicircle, the tail lies on the top edge rest -
                // semicircleLength before its right end, followed by the whole right semicircle
                // from top to bottom.
                if (rest >= semicircleLength) {
                    // 上边直线、右侧半圆，再接下边直线
                    path.moveTo(trackBounds.right - (rest - semicircleLength), trackBounds.top + strokeWidth / 2);
                    path.lineTo(trackBounds.right, trackBounds.top + strokeWidth / 2);
                    path.addArc(rightCap, 270, 180);

                    AppLogger.logInfo("-------------------------------------------5",
                            rest - semicircleLength + semicircleLength + pt,
                                    straightLength,
                            pt,
                            rest,
                            rest - semicircleLength,
                            semicircleLength);
                } else {
                    // 右侧圆弧的一部分，再接下边直线
                    float arcCeg = rest;
                    float sweepAngle = (float) (180 * arcCeg / (radius * Math.PI));
                    // 450 minus the sweep equals 90 minus it, kept positive, so the arc of length
                    // rest ends at the bottom of the right cap.
                    float startAngle = 450 - sweepAngle;

                    path.addArc(rightCap, startAngle, sweepAngle);
                    AppLogger.logInfo("-------------------------------------------6",
                            rest + pt,
                                    straightLength);
                }

                float offset = pt;
                path.lineTo(lowerBounds.right - offset, lowerBounds.top + strokeWidth / 2);
            }
        }
    }
}
