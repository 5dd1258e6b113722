/*
 * An image view that spins while visible. Each onDraw rotates the canvas about the view's center
 * by the current angle. If the view is visible, it then posts a task that, after 40 ms, adds 40
 * degrees and invalidates, which causes the next draw. A draw while not visible clears the handler
 * and ends the cycle. While visible, the view consumes every touch.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.view.ripple.HandlerUtils;

public class VideoLoadingView extends AppCompatImageView {

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Being clickable, together with onTouchEvent, lets the view claim touches while it is
        // shown.
        setClickable(true);
    }

    public float rotation = 0;
    /**
     * The Handler is bound to the creating thread's Looper, so posted rotation tasks run on that
     * thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
        if (getVisibility() == VISIBLE) {
            scheduleRotation();
        } else {
            HandlerUtils.clearHandler(handler);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while not visible lets the touch go elsewhere.
        return getVisibility() == VISIBLE;
    }

    private void scheduleRotation() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // The angle wraps at 360: 320 + 40 gives 0.
                rotation = (rotation + 40) % 360;
                invalidate();
            }
        }, 40);
    }
}
