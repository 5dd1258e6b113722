/*
 * A RelativeLayout that ignores touches while selected. Otherwise, before dispatching each event,
 * it tells its parent whether to stop intercepting, using getDisallowIntercept. Subclasses can
 * override that getter to compute the flag instead of reading the stored field.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 视频内容布局
 */
public class VideoContentLayout extends RelativeLayout {

    public VideoContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean disallowIntercept;

    public boolean getDisallowIntercept() {
        return disallowIntercept;
    }

    public void setDisallowIntercept(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 选中时不响应
        if (isSelected()) {
            // Returning false leaves the event unconsumed, so neither this layout nor its children
            // handle the gesture while it is selected.
            return false;
        }
        // This is sent for every dispatched event, not only the first one, so a change in the flag
        // takes effect in the middle of a gesture.
        getParent().requestDisallowInterceptTouchEvent(getDisallowIntercept());
        return super.dispatchTouchEvent(ev);
    }
}
