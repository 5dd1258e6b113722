/*
 * Adds an optional check to SwipeRefreshLayout's touch interception. When enabled, a move whose
 * vertical distance from the last down point is under touch slop plus 100 pixels returns false,
 * leaving it to the children; otherwise the superclass result is returned.
 */
package cn.jaldenex.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public boolean interceptEnabled;
    public float lastTouchY;
    /**
     * Scaled touch slop, read from ViewConfiguration in both constructors.
     */
    public int touchSlop;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    public void setInterceptEnabled(boolean enabled) {
        interceptEnabled = enabled;
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass runs first on every event, so its own gesture tracking still sees moves
        // that end up returning false.
        boolean handled = super.onInterceptTouchEvent(ev);
        if (interceptEnabled) {
            // Small vertical moves are left to the child views
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    float delta = ev.getY() - lastTouchY;
                    // With a slop of 24 px, any move less than 124 px above or below the down
                    // point is not intercepted.
                    if (Math.abs(delta) < touchSlop + 100) {
                        return false;
                    }
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    lastTouchY = ev.getY();
                    break;
                }
            }

        }
        return handled;
    }
}
