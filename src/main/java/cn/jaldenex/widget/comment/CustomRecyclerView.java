/*
 * RecyclerView that decides on each touch event whether its parent may intercept the gesture. On
 * down it blocks parent interception. On each move it lets the parent intercept only for a mostly
 * vertical drag measured from the down point, and blocks it otherwise. The threshold is the
 * platform's scaled touch slop, read in every constructor.
 */
package cn.jaldenex.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public int touchSlop;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        initTouchSlop(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Position of the last ACTION_DOWN; it is not updated on moves, so deltas are measured from
     * where the finger first went down.
     */
    public int lastTouchX;
    public int lastTouchY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Up, cancel and other actions leave the request unchanged, so the last move's choice
        // stands until the next down.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                //按下时，父布局不拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 8px: dY 20 and dX 10 pass both tests (20 > 8 and 10 <
                // 16), so the parent may take the vertical drag; a dX of 16 or more keeps it
                // blocked.
                int dY = (int) ev.getY() - lastTouchY;
                int dX = (int) ev.getX() - lastTouchX;
                //纵向滑动超过阈值且横向偏移较小时，允许父布局拦截
                if (Math.abs(dY) > touchSlop && Math.abs(dX) < touchSlop * 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // The event always goes on to RecyclerView's own dispatch; this method only changes the
        // parent's intercept flag.
        return super.dispatchTouchEvent(ev);
    }
}
