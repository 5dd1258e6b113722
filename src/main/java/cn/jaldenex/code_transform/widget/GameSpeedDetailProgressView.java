/*
 * Draws a two-colour sweep-gradient arc that grows clockwise from the top by two degrees per
 * display frame until it reaches 359 degrees. startAnimating posts a Choreographer callback; each
 * callback advances the shared angle, reports it, redraws and reposts itself until the end.
 * stopAnimating and detaching remove the pending callback.
 */
package cn.jaldenex.code_transform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import app.ui.dialog.callback.ProgressListener;
import app.view.ripple.LayoutDimens;

public class GameSpeedDetailProgressView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF arcBounds = new RectF();
    public int size;
    public int angle;
    public Choreographer choreographer = Choreographer.getInstance();
    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // From 0 the angle runs 2, 4, …, 358 and then 360, which is clamped to 359, so the
            // listener sees at most 359 of 360 after 180 frames.
            angle += 2;

            if (angle >= 360) {
                angle = 359;
            }

            if (listener != null) {
                listener.onProgress(angle, 360);
            }

            invalidate();

            if (angle >= 359) {
                // do nothing
            } else {
                startAnimating();
            }
        }
    };

    public ProgressListener listener;

    public GameSpeedDetailProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setStrokeWidth(LayoutDimens.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Uses the minimum width rather than the measured size, so the arc and the gradient centre
        // assume a square of that side.
        size = getMinimumWidth();

        SweepGradient shader = new SweepGradient(
                size / 2,
                size / 2,
                0xFF2992FF,
                0xFF00F1C2);

        paint.setShader(shader);

        int strokeSize = LayoutDimens.strokeWidth / 2;

        // Insets by half the stroke so the centred stroke stays inside the square: a stroke of 8
        // and a size of 200 give bounds from 4 to 196.
        arcBounds.set(strokeSize, strokeSize, size - strokeSize, size - strokeSize);
    }

    public void startAnimating() {
        choreographer.postFrameCallback(frameCallback);
    }

    /**
     * Keeps angle, so a later startAnimating resumes where the animation stopped.
     */
    public void stopAnimating() {
        choreographer.removeFrameCallback(frameCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        choreographer.removeFrameCallback(frameCallback);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Turning -90 degrees about the centre moves the arc's start from three o'clock to twelve.
        canvas.rotate(-90, size / 2, size / 2);
        canvas.drawArc(arcBounds, 0, angle, false, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
