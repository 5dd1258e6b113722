/*
 * Draws a translucent filled disc with a ring over it, stroked by a sweep gradient. A
 * ValueAnimator runs from 0 to 360 every 500 ms and repeats without end. Each update stores the
 * angle and invalidates this drawable's bounds on the host view. draw rotates the canvas by that
 * angle, which turns the gradient around the ring. onBoundsChange computes the center and radius
 * and rebuilds the shader, and startSpin and stopSpin start and cancel the animator.
 */
package app.ui.progress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.util.DisplayHelper;

public class BaseBindingDialog extends ColorDrawable {

    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ValueAnimator rotationAnimator;

    public float rotationAngle;
    public float centerX, centerY;
    public float radius;
    public float reserved;

    public View hostView;
    public int trackColor = 0x99000000;

    public BaseBindingDialog(View host) {
        hostView = host;

        strokePaint.setStrokeWidth(DisplayHelper.getInstance().dpToPx(2f));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);

        rotationAnimator = new ValueAnimator();
        rotationAnimator.setDuration(500);
        rotationAnimator.setFloatValues(0.0f, 360.0f);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // The value is parsed from its string form; any exception is printed and that
                    // frame keeps the previous angle.
                    rotationAngle = Float.parseFloat(animation.getAnimatedValue().toString());

                    // Redraw the area covered by this drawable.
                    hostView.invalidate(getBounds());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The track uses the default fill style, so it draws a solid disc at 0x99 alpha under the
        // ring.
        trackPaint.setColor(trackColor);
    }

    @Override
    public void draw(Canvas canvas) {

        // 绘制圆圈
        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        canvas.save();

        // 坐标系旋转 (pivotX, pivotY) 为旋转中心
        canvas.rotate(rotationAngle, centerX, centerY);

        // The circle itself never moves; only the rotated canvas changes where the gradient's
        // colors fall.
        canvas.drawCircle(centerX, centerY, radius, strokePaint);
        canvas.restore();
    }

    public void startSpin() {
        rotationAnimator.start();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;

        // The radius comes from the width alone, with integer division: bounds 0,0,41,60 give
        // radius 20 and center (20,20), so height is ignored. The 2 dp stroke is centered on the
        // radius, so half of it lies outside the bounds.
        radius = (right - left) / 2;
        centerX = left + radius;
        centerY = top + radius;

        // The first and last colors are equal, so the gradient has no visible seam where the sweep
        // wraps at 0 degrees.
        int colors[] = { 0xFF2F78FF, 0xFF37E5FF, 0xFFD430EA, 0xFF37E5FF, 0xFF2F78FF};      // 设置渐变色
        Shader shader = new SweepGradient(centerX, centerY, colors, null);
        strokePaint.setShader(shader);                                          // 将渐变色装入画笔
    }

    public void stopSpin() {
        rotationAnimator.cancel();
    }
}
