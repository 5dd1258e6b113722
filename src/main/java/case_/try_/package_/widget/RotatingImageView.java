/*
 * Image view that spins its drawable about the view centre while attached to a window. Attaching
 * starts a loop in which each onDraw advances the angle and posts the next redraw after
 * FRAME_DELAY ms; detaching clears animating, which ends the loop after the current frame.
 */
package case_.try_.package_.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义图片，自动旋转
 *
 */
public class RotatingImageView extends AppCompatImageView {
    /**
     * Milliseconds between frames; with 30-degree steps a full turn takes 12 frames, or 480 ms.
     */
    public static final long FRAME_DELAY = 40;
    public int rotationAngle = 0;
    public boolean animating = false;

    public RotatingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        animating = true;
        this.postInvalidateDelayed(FRAME_DELAY);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
    }

    @Override
    public void onDraw(Canvas canvas) {

        canvas.save();

        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
        if (getDrawable() != null) {
            // The drawable is drawn at its intrinsic size, centred, rather than scaled by
            // ImageView, since super.onDraw is not called.
            int offsetX = (getWidth() - getDrawable().getIntrinsicWidth()) / 2;
            int offsetY = (getHeight() - getDrawable().getIntrinsicHeight()) / 2;
            int leftBound = offsetX;
            int topBound = offsetY;
            int rightBound = offsetX + getDrawable().getIntrinsicWidth();
            int bottomBound = offsetY + getDrawable().getIntrinsicHeight();
            getDrawable().setBounds(leftBound, topBound, rightBound, bottomBound);
            getDrawable().draw(canvas);
        }
        canvas.restore();

        // Advances 30 degrees per frame and wraps at 360, so the angle stays in 0 to 330.
        rotationAngle = (rotationAngle + 30) % 360;

        if (animating) {
            this.postInvalidateDelayed(FRAME_DELAY);
        }

    }
}
