/*
 * Spins its drawable about the view centre by 30 degrees per frame. Each frame schedules the next
 * one from onDraw while the running flag is set. Attaching to a window sets the flag and starts
 * the chain; detaching clears it, so the next draw posts no further frame.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RotatingIconView extends AppCompatImageView {

    /**
     * Current angle in degrees, kept in the range 0 to 330 by the modulo in onDraw.
     */
    public int rotation = 0;
    public boolean running = false;
    /**
     * Milliseconds between frames. At 30 degrees every 40 ms, one full turn takes 480 ms.
     */
    public static final long frameDelay = 40;

    public RotatingIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        postInvalidateDelayed(frameDelay);
    }

    // 从窗口分离时停止旋转
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Save and restore confine the rotation to this draw pass.
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        if (getDrawable() != null) {
            int l = (getWidth() - getDrawable().getIntrinsicWidth()) / 2;
            int t = (getHeight() - getDrawable().getIntrinsicHeight()) / 2;
            int r = l + getDrawable().getIntrinsicWidth();
            int b = t + getDrawable().getIntrinsicHeight();
            getDrawable().setBounds(l, t, r, b);
            getDrawable().draw(canvas);
        }
        canvas.restore();
        // Advancing after drawing means the first frame shows 0 degrees. When the angle reaches
        // 330, adding 30 wraps it to 0.
        rotation +=30;
        rotation %= 360;
        if (running) {
            postInvalidateDelayed(frameDelay);
        }
    }
}
