/*
 * A LinearLayout that can be dragged by touch and reports the offsets to an optional
 * TouchListener. onInterceptTouchEvent watches gestures aimed at children and takes one over once
 * it moves past touchSlop. onTouchEvent then reports scroll offsets while moving and a fling on
 * release. Both methods share downX, downY, statusBarHeight and the dragging flag. When draggable
 * is false, both defer entirely to LinearLayout.
 */
package cn.jaldenex.ocr.floating.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.callback.TouchListener;

public class FloatingLayout extends LinearLayout implements TouchListener {

    public int statusBarHeight;
    public float downX;
    public float downY;
    public boolean dragging = false;
    public boolean draggable = true;
    public TouchListener dragListener;
    /**
     * 5dp in pixels, truncated; at density 3 this is 15px.
     */
    public int touchSlop;

    public FloatingLayout(Context context) {
        super(context);
        touchSlop = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    public FloatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    public FloatingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onScroll(View v, int move_x, int move_y) {
        // With no listener set, drag offsets are dropped.
        if (null != dragListener)
            dragListener.onScroll(v, move_x, move_y);
    }

    @Override
    public void onFling(View v, int move_x, int move_y) {
        if (null != dragListener)
            dragListener.onFling(v, move_x, move_y);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable) {
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getAction();
        // Once a drag has begun, later moves are intercepted without checking the slop again.
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                Rect frame = new Rect();
                getWindowVisibleDisplayFrame(frame);
                // The visible frame's top is saved so it can be subtracted from raw Y offsets
                // later.
                statusBarHeight = frame.top;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float move_x = ev.getX();
                float move_y = ev.getY();
                int dx = (int) Math.abs(move_x - downX);
                int dy = (int) Math.abs(move_y - downY);
                // Either axis is enough: with a slop of 10, dx 8 and dy 12 starts a drag.
                if (dy > touchSlop || dx > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            default:
                break;
        }
        // A tap that never passes the slop returns false, so it stays with the child views.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Offsets are the raw screen position minus the down point within the view;
                    // rawY 500, downY 40 and a 60px status bar give y = 400. A cancel is reported
                    // the same way as a move.
                    onScroll(this, (int) (event.getRawX() - downX), (int) (event.getRawY() - downY - statusBarHeight));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Called on every release, even one that never passed the slop.
                onFling(this, (int) (event.getRawX() - downX), (int) (event.getRawY() - downY - statusBarHeight));
                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                Rect frame = new Rect();
                getWindowVisibleDisplayFrame(frame);
                statusBarHeight = frame.top;
                // A down that reaches here was not taken by any child, so dragging starts at once
                // and moves scroll without the slop check.
                dragging = true;
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setDragListener(TouchListener dragViewListener) {
        this.dragListener = dragViewListener;
    }
}
