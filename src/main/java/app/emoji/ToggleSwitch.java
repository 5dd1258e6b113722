/*
 * Draws and drives a pill-shaped on/off switch for a host View. The host calls init first,
 * setBounds once its size is known, draw while drawing, onTouch for each touch event, and reset
 * when done. The thumb sits inside the track, inset by PADDING. On press it stretches by
 * overshoot, it follows drags, and on release the code picks the new state and setChecked animates
 * the thumb to that end. A host that implements OnCheckedChangeListener is told of each state set.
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

public class ToggleSwitch {

    public RectF trackRect;
    public RectF thumbRect;
    public int trackColor;
    public int disabledColor;
    /**
     * trackLeft and trackRight are the inner limits of thumb travel: the track edges moved inward
     * by PADDING.
     */
    public float trackRight;
    public float trackLeft;
    /**
     * At rest the thumb is square, so thumbSize, its height, is also its resting width.
     */
    public float thumbSize;
    public float scrollRange;
    public int thumbColor;
    /**
     * Built in setBounds. draw uses it as the thumb shader only when isPremium is true.
     */
    public LinearGradient gradient;

    public ValueAnimator animator;
    public Paint paint;
    public boolean initialized = false;

    /**
     * Inset in pixels between the track edge and the thumb, applied on all four sides.
     */
    public static final int PADDING = 4;

    /**
     * Needs init first, because the rects are created there. Example: l=0, t=0, r=100, b=40 gives
     * a thumb from 4 to 36 vertically (thumbSize 32), trackLeft 4 and trackRight 96. The thumb
     * then spans 4..36, or 64..96 when checked. scrollRange is 96-32-4=60. Setting initialized is
     * what lets animateTo run.
     */
    public void setBounds(final int l, final int t, final int r, final int b, final boolean checked) {
        initialized = true;
        trackRect.left = (float) l;
        trackRect.top = (float) t;
        trackRect.right = (float) r;
        trackRect.bottom = (float) b;

        thumbRect.top = t + PADDING;
        thumbRect.bottom = b - PADDING;

        trackLeft = l + PADDING;
        trackRight = r - PADDING;

        thumbSize = thumbRect.height();
        thumbRect.left = trackLeft;
        thumbRect.right = thumbRect.left + thumbRect.height();

        // The horizontal gradient covers only the thumb's checked position, from trackRight minus
        // the thumb height to trackRight. CLAMP holds the end colors beyond that span, so a thumb
        // elsewhere shows mostly one color.
        gradient = new LinearGradient(trackRight - thumbRect.height(), 0.0f, trackRight, 0.0f,
                Color.parseColor("#FF2992FF"),
                Color.parseColor("#FF00F2C2"),
                Shader.TileMode.CLAMP);

        if (checked) {
            thumbRect.offset(trackRight - thumbRect.right, 0.0f);
        }
        scrollRange = trackRight - thumbSize - trackLeft;
    }

    /**
     * The shader is cleared before the track is drawn so a premium gradient from the previous
     * thumb draw does not color the track. Both shapes use half their height as corner radius,
     * which gives round ends.
     */
    public void draw(final Canvas canvas, boolean isPremium) {
        try {
            float left = thumbRect.left;
            paint.setColor(trackColor);
            paint.setShader(null);
            canvas.drawRoundRect(trackRect, trackRect.height() / 2.0f, trackRect.height() / 2.0f, paint);
            paint.setColor(thumbColor);
            paint.setShader(isPremium ? gradient : null);
            canvas.drawRoundRect(thumbRect, thumbRect.height() / 2.0f, thumbRect.height() / 2.0f, paint);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Paint flag 1 is Paint.ANTI_ALIAS_FLAG. overshoot is 7.5dp in pixels. The fling limits come
     * from the system's scaled ViewConfiguration values. Returns this so the call can be chained
     * after construction.
     */
    public ToggleSwitch init(Context context) {
        paint = new Paint(1);
        trackRect = new RectF();
        thumbRect = new RectF();
        trackColor = Color.parseColor("#434E65");
        disabledColor = Color.parseColor("#959FB5");
        thumbColor = Color.parseColor("#69819D");
        overshoot = DisplayHelper.getInstance().dpToPx(7.5f);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        return this;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }

    /**
     * X of the previous event, used to turn each move into a delta. It is set after every event,
     * including ACTION_DOWN, so the first move is measured from the press point.
     */
    public int lastX;

    public VelocityTracker velocityTracker;

    public int maxFlingVelocity;
    public int minFlingVelocity;
    /**
     * Used in two ways: as the thumb stretch applied on press, and as the distance from the end at
     * which the animation snaps the stretched edge back.
     */
    public float overshoot;

    /**
     * On release the new state is chosen in this order. A fling faster than minFlingVelocity sets
     * the state to its direction (rightward means on). Otherwise, if the view is still pressed,
     * the state flips as a tap. Otherwise the thumb center is compared with half the track width.
     * Velocity is in pixels per second, capped at maxFlingVelocity.
     */
    public void onTouch(MotionEvent event, final View view, boolean checked) {
        int action = event.getAction();
        int eventX = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (checked) {
                    thumbRect.left -= overshoot; //向左拉伸的效果
                } else {
                    thumbRect.right += overshoot; //向右拉伸的效果
                }
                initVelocityTracker();
                break;

            case MotionEvent.ACTION_MOVE:
                thumbRect.offset((float) (eventX - lastX), 0);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                VelocityTracker vt = velocityTracker;
                vt.computeCurrentVelocity(1000, maxFlingVelocity);
                int xvel = (int) vt.getXVelocity();
                boolean newState = checked;
                if (Math.abs(xvel) > minFlingVelocity) {
                    //判断用户的滑动
                    newState = xvel > 0;
                } else if (view.isPressed()) {
                    newState = !checked;
                } else if (checked && thumbRect.centerX() < trackRect.width() / 2) {
                    newState = false;
                } else if (!checked && thumbRect.centerX() > trackRect.width() / 2) {
                    newState = true;
                }

                setChecked(view,newState);
                break;

            default:
                break;
        }

        // The tracker must exist here, and it is created only on ACTION_DOWN. Each gesture must
        // therefore begin with a down event. Afterwards the thumb is pushed back inside
        // trackLeft..trackRight.
        velocityTracker.addMovement(event);
        if (thumbRect.left < trackLeft) {
            thumbRect.offset(trackLeft - thumbRect.left, 0);
        } else if (thumbRect.right > trackRight) {
            thumbRect.offset(trackRight - thumbRect.right, 0);
        }
        lastX = eventX;
        view.invalidate();
    }


    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }


    /**
     * fromX is the thumb's left edge when turning on and its right edge when turning off. toX is
     * the target edge on that same side. With the setBounds example, turning on moves the left
     * edge to 64 and turning off moves the right edge to 36. The host is notified before the
     * animation, even when animateTo returns early.
     */
    public void setChecked(View view,boolean isChecked) {
        float fromX;
        float toX;
        if (isChecked) {
            fromX = thumbRect.left;
            toX = trackRight - thumbSize;
        } else {
            fromX = thumbRect.right;
            toX = trackLeft + thumbSize;
        }

        if (view instanceof OnCheckedChangeListener){
            ((OnCheckedChangeListener)view).onCheckedChanged(view, isChecked);
        }
        animateTo(view,fromX,toX,isChecked);

    }

    /**
     * Does nothing until setBounds has run, and cancels any running animation first. When on, the
     * value drives the left edge and the width is kept, so a press stretch stays until the left
     * edge is within overshoot of its end. The right edge then snaps to trackRight. When off, the
     * value drives the right edge, and the left edge snaps to trackLeft near the end.
     */
    private void animateTo(final View view, float from, float to, boolean checked) {
        if (!initialized) {
            return;
        }
        cancelAnimation();
        animator = new ValueAnimator();
        animator.setFloatValues(from, to);
        animator.setCurrentPlayTime(100);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final String valueStr = animation.getAnimatedValue().toString();
                float value = Float.parseFloat(valueStr);
                if (checked) {
                    thumbRect.offsetTo(value, thumbRect.top);
                    if (thumbRect.left >= trackRight - thumbSize - overshoot) {
                        thumbRect.right = trackRight;
                    }
                } else {
                    float oldWidth = thumbRect.width();
                    thumbRect.offsetTo(value - oldWidth, thumbRect.top);
                    if (thumbRect.right <= trackLeft + thumbSize + overshoot) {
                        thumbRect.left = trackLeft;
                    }
                }
                view.invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                view.invalidate();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        animator.start();
    }



    /**
     * The reference is dropped so a later cancel does not act on a finished animator.
     */
    public void cancelAnimation() {
        ViewUtils.cancelAnimator(animator);
        animator = null;
    }


    /**
     * An existing tracker is cleared rather than replaced, so its samples restart with each press.
     */
    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Stops any animation and releases the tracker. onTouch then needs a new ACTION_DOWN before
     * any other event.
     */
    public void reset() {
        cancelAnimation();
        recycleVelocityTracker();
    }


}
