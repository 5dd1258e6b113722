/*
 * Gives a ViewPager timed page advancing and optional sizing to a width-to-height ratio.
 * stop(Context) clears pending handler work and then posts autoScrollTask, which moves one page
 * per interval and reposts itself. start(Context) clears the handler and sets autoScrolling to
 * false. With autoScrollEnabled, a touch-down calls start and an up or cancel calls stop, so
 * paging pauses during a touch and restarts a full interval after release. Attaching resumes a
 * loop that was running, and detaching clears the handler.
 */
package com.garnorio.widget.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.garnorio.views.R;

import app.ui.callback2.ScreenCallback;
import app.ui.input.OrientationManager;
import app.view.ripple.HandlerUtils;
import app.util.ViewUtils;

/**
 * 自定义ViewPager
 */

public class CustomViewPager extends ViewPager implements ScreenCallback {

    /**
     * Public ratio pair; onMeasure applies it only when both values are above zero, and the -1
     * defaults leave measuring unchanged.
     */
    public int ratioWidth = -1;
    public int ratioHeight = -1;

    /**
     * Static, so every instance shares the same interval, which is passed as the delay to
     * HandlerUtils.postDelayed.
     */
    public static long autoScrollInterval = 3000;
    /**
     * True while the timed loop runs; autoScrollTask and onAttachedToWindow both read it.
     */
    public boolean autoScrolling = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view.
     */
    public Handler scrollHandler = new Handler();
    public boolean autoScrollEnabled = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets the fixed id and registers with OrientationManager, keyed by
     * context.toString(). The fixed id is given only where the XML gives none.
     */
    public CustomViewPager(Context context, AttributeSet arrt) {
        super(context, arrt);
        if (getId() == NO_ID) setId(R.id.b1);
        OrientationManager.getInstance().addListener(context, context.toString(), this);
    }

    public void setAutoScrollEnabled(boolean autoScrollEnabled) {
        this.autoScrollEnabled = autoScrollEnabled;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-scroll that was running when the view was detached resumes on reattach.
        if (autoScrolling) {
            stop(ViewUtils.getContext(getContext()));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending callbacks are cleared whenever the view is detached, so the task does not
        // keep posting while detached.
        HandlerUtils.removeAllCallbacksAndMessages(scrollHandler);
    }

    public Runnable autoScrollTask = new Runnable() {

        @Override
        public void run() {
            // The page advances only while autoScrolling is set and the pager holds more than one
            // child view. The task reposts itself in every case, so only clearing the handler ends
            // the loop.
            if (autoScrolling && getChildCount() > 1) {
                setCurrentItem(getCurrentItem() + 1);
            } else {
                autoScrolling = false;
            }
            HandlerUtils.postDelayed(scrollHandler, this, autoScrollInterval);
        }
    };

    @Override
    public void stop(Context context) {
        // Calling start first removes any earlier post, so repeated calls leave one pending task
        // instead of stacking several.
        start(context);
        autoScrolling = true;
        HandlerUtils.postDelayed(scrollHandler, autoScrollTask, autoScrollInterval);
    }

    @Override
    public void start(Context context) {
        HandlerUtils.removeAllCallbacksAndMessages(scrollHandler);
        autoScrolling = false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Any exception from the ViewPager page change is discarded, and the current item is left
        // as it was.
        try {
            super.setCurrentItem(item, smoothScroll);
        } catch (Exception e) {
        }
    }

    @Override
    public void setCurrentItem(int item) {
        try {
            super.setCurrentItem(item);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Same derivation as the ratio layout: an exact width of 1080 with 2:1 gives an exact
        // height of 540. When neither side is exact, both specs pass through unchanged.
        if(ratioHeight > 0 && ratioWidth > 0){
            if (widthMode == MeasureSpec.EXACTLY) {
                int h = measuredWidth * ratioHeight / ratioWidth;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                int w = measuredHeight * ratioWidth / ratioHeight;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Handling the gesture here as well as in onTouchEvent pauses the timer even when a
            // child consumes the touch.
            if (autoScrollEnabled) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        start(ViewUtils.getContext(getContext()));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        stop(ViewUtils.getContext(getContext()));
                        break;
                }
            }
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            // After an exception the pager does not intercept the event.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (autoScrollEnabled) {
                // While auto-scroll is enabled, parents are asked not to intercept the rest of
                // this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        start(ViewUtils.getContext(getContext()));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        stop(ViewUtils.getContext(getContext()));
                        break;
                }
            }
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }

    }
}
