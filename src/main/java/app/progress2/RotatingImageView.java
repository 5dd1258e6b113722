/*
 * Spins its drawable: each draw renders it at intrinsic size, centred and rotated about the view
 * centre, then steps 30 degrees and schedules the next frame 40 ms later while attached.
 */
package app.progress2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotatingImageView extends ImageView {

    public int rotation = 0;
    public boolean running = false;

    public static final long frameDelay = 40L;

    public RotatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        // Starts the loop that each onDraw then keeps going.
        postInvalidateDelayed(frameDelay);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onDraw stops scheduling frames once this is false.
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        if (getDrawable() != null) {
            // A 60-wide drawable in a 100-wide view spans 20 to 80.
            int left = (getWidth() - getDrawable().getIntrinsicWidth()) / 2;
            int top = (getHeight() - getDrawable().getIntrinsicHeight()) / 2;
            int right = left + getDrawable().getIntrinsicWidth();
            int bottom = top + getDrawable().getIntrinsicHeight();
            getDrawable().setBounds(left, top, right, bottom);
            getDrawable().draw(canvas);
        }
        canvas.restore();
        // Twelve frames per full turn: 0, 30, up to 330, then 0 again.
        rotation = (rotation + 30) % 360;
        if (running) {
            postInvalidateDelayed(frameDelay);
        }
    }
}
