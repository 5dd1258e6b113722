/*
 * Draws and drives a two-label sliding switch on a host View that owns it and forwards its
 * drawing, layout and touch events. Call setup first to create the paints, rectangles, sizes and
 * fling thresholds, then layout to place the track, the thumb and the gradients. After that, draw
 * paints the current thumb position, and onTouch drags the thumb and picks the next state when the
 * finger lifts. The choice goes through animateTo, which notifies the host and slides the thumb,
 * and release stops the animation and frees the velocity tracker.
 */
package app.emoji;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.util.DisplayHelper;
import app.util.ViewUtils;

public class SlideSwitch {

    public static final int MODE_DEFAULT = 1;


    /**
     * Inner edges the thumb may reach, inset 1 px from the track on each side; onTouch clamps the
     * thumb to leftBound and rightBound after every event.
     */
    public float rightBound;
    /**
     * Set by layout to rightBound minus thumbTravel minus leftBound; for a track from 0 to 200
     * this is 199 - 99 - 1 = 99.
     */
    public float travelRange;
    public float leftBound;

    // Set once layout has been called; the thumb animation only runs after that.
    public boolean laidOut;

    public RectF trackRect;


    public String leftText = "";
    public String rightText = "";

    public float borderWidth;
    public VelocityTracker velocityTracker;
    public float textSize;
    public RectF thumbRect;

    public int thumbColor;
    public ValueAnimator animator;

    public int trackColor;

    /**
     * Minimum velocity to initiate a fling, in pixels per second.
     */
    public int minFlingVelocity;

    public int lastX;
    /**
     * Maximum fling velocity, in pixels per second.
     */
    public int maxFlingVelocity;
    /**
     * Half the inner width; it is both the thumb's resting width and how far its left edge travels
     * between the off and on positions.
     */
    public float thumbTravel;
    /**
     * Extra width added to the thumb toward the centre while a finger is down; the animation trims
     * it off again as the thumb nears either end.
     */
    public float thumbExpand;
    public int borderColor;
    public int textColor;
    /**
     * Horizontal gradients for the off (left half) and on (right half) thumb positions; CLAMP
     * holds the end colours outside each span.
     */
    public LinearGradient offGradient;
    public LinearGradient onGradient;
    public LinearGradient currentGradient;
    public Paint paint;
    public Paint textPaint;


    // Obtains a velocity tracker, or clears the existing one.
    private void obtainVelocityTracker() {
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }
    public static float getThumbTravel(SlideSwitch slideSwitch) {
        return slideSwitch.thumbTravel;
    }

    public static float getThumbExpand(SlideSwitch slideSwitch) {
        return slideSwitch.thumbExpand;
    }

    public static float getLeftBound(SlideSwitch slideSwitch) {
        return slideSwitch.leftBound;
    }

    public static RectF getThumbRect(SlideSwitch slideSwitch) {
        return slideSwitch.thumbRect;
    }
    /**
     * Recycles the tracker and nulls the field, so the next ACTION_DOWN obtains a fresh one.
     */
    private void releaseVelocityTracker() {
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    public static float getRightBound(SlideSwitch slideSwitch) {
        return slideSwitch.rightBound;
    }

    /**
     * Slides one edge of the thumb from fromValue to the target: the left edge when moving right
     * (fromLeft true), the right edge otherwise. Does nothing before layout has run.
     */
    private void animateThumb(final View view, float fromValue, float thumbLeft, final boolean fromLeft) {
        if (!laidOut) return;
        cancelAnimation();
        animator = new ValueAnimator();
        animator.setFloatValues(fromValue, thumbLeft);
        animator.setCurrentPlayTime(100L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = Float.parseFloat(animation.getAnimatedValue().toString());
                if (fromLeft) {
                    // Moves the thumb without changing its width; once the left edge passes
                    // rightBound - thumbTravel - thumbExpand, the right edge is pinned to
                    // rightBound, so a thumb widened on touch shrinks back to thumbTravel. Example
                    // with bounds 1 and 199, travel 99 and expand 15: pinning starts at left 85,
                    // and the thumb ends at 100 to 199.
                    getThumbRect(SlideSwitch.this).offsetTo(value, getThumbRect(SlideSwitch.this).top);
                    if (getThumbRect(SlideSwitch.this).left >= getRightBound(SlideSwitch.this) - getThumbTravel(SlideSwitch.this) - getThumbExpand(SlideSwitch.this)) {
                        getThumbRect(SlideSwitch.this).right = getRightBound(SlideSwitch.this);
                    }
                } else {
                    float width = getThumbRect(SlideSwitch.this).width();
                    // Mirror case: the right edge follows the animated value, and once it is at or
                    // below leftBound + thumbTravel + thumbExpand the left edge is pinned to
                    // leftBound.
                    getThumbRect(SlideSwitch.this).offsetTo(value - width, getThumbRect(SlideSwitch.this).top);
                    if (getThumbRect(SlideSwitch.this).right <= getLeftBound(SlideSwitch.this) + getThumbTravel(SlideSwitch.this) + getThumbExpand(SlideSwitch.this)) {
                        getThumbRect(SlideSwitch.this).left = getLeftBound(SlideSwitch.this);
                    }
                }
                view.invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Call when the host no longer needs the switch; it stops any running thumb animation and
     * recycles the velocity tracker.
     */
    public void release() {
        cancelAnimation();

        releaseVelocityTracker();
    }

    /**
     * The isOn flag only selects gradients and which label is tinted; the thumb position comes
     * entirely from thumbRect. Any exception is printed and swallowed, leaving a partly drawn
     * frame.
     */
    public void draw(Canvas canvas, boolean isOn) {
        try {

            // Painting the track region
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(trackColor);
                paint.setShader(null);
                canvas.drawRoundRect(trackRect, trackRect.height() / 2, trackRect.height() / 2, paint);


            // Painting the thumb region.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(thumbColor);

                canvas.drawRoundRect(thumbRect, thumbRect.height() / 2, thumbRect.height() / 2, paint);


            // Painting the gradient border of the thumb
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            // The thumb's outline takes the gradient of the side it rests on.
            paint.setShader(isOn ? onGradient : offGradient);

            canvas.drawRoundRect(thumbRect, thumbRect.height() / 2, thumbRect.height() / 2, paint);

            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);

            // Baseline that centres the text vertically; with font metrics top -40 and bottom 10
            // on a track centred at 50, the result is 50 + 25 - 10 = 65.
            float textY = trackRect.centerY() + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2 - textPaint.getFontMetrics().bottom;

            currentGradient = isOn ? onGradient : offGradient;
            // The selected label gets the gradient and the other stays plain: the left label when
            // off, the right one when on.
            textPaint.setShader(isOn ? null : currentGradient);
            // Labels sit at one and three quarters of the track width, measured from the canvas
            // origin rather than from trackRect.left.
            canvas.drawText(leftText, trackRect.width() / 4, textY, textPaint);

            textPaint.setShader(isOn ? currentGradient : null);
            canvas.drawText(rightText, trackRect.width() * 3 / 4, textY, textPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: left 0 and right 200 give bounds 1 and 199, thumbTravel 99 and an off thumb from 1
     * to 100; when isOn is set it shifts by 99 to span 100 to 199.
     */
    public void layout(int left, int top, int right, int bottom, boolean isOn) {
        laidOut = true;
        trackRect.left = left;
        trackRect.top = top;
        trackRect.right = right;
        trackRect.bottom = bottom;
        leftBound = left + 1;
        rightBound = right - 1;
        thumbTravel = (rightBound - leftBound) / 2;
        thumbRect.top = top + 1;
        thumbRect.bottom = bottom - 1;
        thumbRect.left = left + 1;
        thumbRect.right = left + 1 + thumbTravel;

        offGradient = new LinearGradient(leftBound, 0, thumbRect.width(), 0, Color.parseColor("#FF2992FF"), Color.parseColor("#FF00F2C2"), Shader.TileMode.CLAMP);
        onGradient = new LinearGradient(rightBound-thumbRect.width(), 0, rightBound, 0, Color.parseColor("#FF2992FF"), Color.parseColor("#FF00F2C2"), Shader.TileMode.CLAMP);


        if (isOn) {
            float offset = rightBound - thumbRect.right;
            thumbRect.offset(offset, 0);
        }
        travelRange = this.rightBound - this.thumbTravel - this.leftBound;
    }


    /**
     * lastX is updated at the end of every event, so each ACTION_MOVE shifts the thumb by the
     * distance since the previous event.
     */
    public void onTouch(MotionEvent event, View switchButton, boolean isOn) {

        int action = event.getAction();
        int mx = (int) event.getX();
        boolean nextState;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // On press the thumb widens toward the centre: to the left when on, to the right
                // when off.
                if (isOn) {
                    thumbRect.left -= thumbExpand;
                } else {
                    thumbRect.right += thumbExpand;
                }
                obtainVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                thumbRect.offset(mx - lastX, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at maxFlingVelocity; a positive value
                // means the finger moved right.
                velocityTracker.computeCurrentVelocity(1000,
                        maxFlingVelocity);
                int velocity = (int) velocityTracker.getXVelocity();
                nextState = !isOn;

                // A fast enough fling decides the state by direction alone; otherwise a press
                // still held by the host view toggles the state, and failing that the thumb centre
                // is compared with half the track width.
                if (Math.abs(velocity) > minFlingVelocity) {
                    nextState = velocity > 0;
                } else {
                    if (switchButton.isPressed()) {
                        nextState = !isOn;
                    } else if (isOn && thumbRect.centerX() < trackRect.width() / 2) {
                        nextState = false;
                    } else if (!isOn && thumbRect.centerX() > trackRect.width() / 2) {
                        nextState = true;
                    } else {
                        nextState = isOn;
                    }
                }

                animateTo(switchButton, nextState);
                break;
            default:
                break;
        }

        // Every event, including the one that ended the gesture, goes to the tracker before the
        // thumb is clamped back inside the bounds.
        velocityTracker.addMovement(event);
        if (thumbRect.left < leftBound) {
            float offset = leftBound - thumbRect.left;
            thumbRect.offset(offset, 0);
        } else if (thumbRect.right > rightBound) {
            float offset = rightBound - thumbRect.right;
            thumbRect.offset(offset, 0);
        }
        lastX = mx;
        switchButton.invalidate();
    }

    /**
     * Drops the reference so the next animateThumb builds a new animator.
     */
    public void cancelAnimation() {
        ViewUtils.cancelAnimator(animator);
        animator = null;
    }


    /**
     * Sets the target so the thumb comes to rest thumbTravel wide against rightBound (on) or
     * leftBound (off). A host that implements OnStateChangeListener is told before the animation
     * starts, and even when the missing layout means the thumb will not move.
     */
    public void animateTo(View switchButton, boolean nextState) {
        float fromValue;
        float toValue;

        if (nextState) {
            fromValue = thumbRect.left;
            toValue = rightBound - thumbTravel;
        } else {
            fromValue = thumbRect.right;
            toValue = leftBound + thumbTravel;
        }

        if (switchButton instanceof OnStateChangeListener) {
            ((OnStateChangeListener) switchButton).onStateChanged(switchButton, nextState);
        }
        animateThumb(switchButton, fromValue, toValue, nextState);
    }


    /**
     * Implemented by the host View to hear each state picked by animateTo.
     */
    public interface OnStateChangeListener {
        void onStateChanged(View v, boolean isOn);
    }

    /**
     * Returns this so setup can be chained after construction; it must run before layout, draw or
     * onTouch, because those use the paints and rectangles it creates.
     */
    public SlideSwitch setup(Context context,String leftText,String rightText) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackRect = new RectF();
        thumbRect = new RectF();

        this.leftText = leftText;
        this.rightText = rightText;

        trackColor =  Color.parseColor("#202632");
        borderColor = Color.parseColor("#202632");
        thumbColor = Color.parseColor("#0d1017");
        textColor = Color.parseColor("#68829E");
        textSize = DisplayHelper.getInstance().dpToPx(13f);
        // Sizes are in density-independent units converted to pixels, so the thumb expansion
        // scales with screen density.
        thumbExpand = DisplayHelper.getInstance().dpToPx(7.5f);
        borderWidth = DisplayHelper.getInstance().dpToPx(1f);


        // Fling thresholds come from the platform's scaled values for this context's display.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        return this;
    }


}
