/*
 * Makes an image view that can be dragged inside its parent and reports a short, almost still
 * press as a click. After every release it glides to the nearer side edge. ACTION_DOWN records the
 * start point and time, ACTION_MOVE moves and clamps the view, and ACTION_UP or ACTION_CANCEL
 * checks for a click, then animates the snap. All limits come from the parent size read in
 * onWindowFocusChanged. The nested ClickListener is also the listener type used by
 * HomeFloatFrameLayout.
 */
package cn.jaldenex.widget.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class HomeFloatImageView extends AppCompatImageView {
    /**
     * Start point of the gesture, used on release to measure total travel against the 5 px tap
     * threshold.
     */
    public int downRawX, downRawY;

    //之前的坐标
    public int lastRawX, lastRawY;

    /**
     * Press start time; a click also needs the release within 500 ms of it.
     */
    public long downTime;

    /**
     * Zero until onWindowFocusChanged runs, and used as the bounds for both dragging and snapping.
     */
    public int parentWidth, parentHeight;

    /**
     * Held so a release during a running snap skips starting another.
     */
    public ValueAnimator animator;

    public ClickListener clickListener;

    public HomeFloatImageView(Context context) {
        super(context);
    }

    public HomeFloatImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFloatImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //第一次记录 然后算出 移动的差值 赋值给控件
                downTime = System.currentTimeMillis();
                downRawX = lastRawX = (int) event.getRawX();
                downRawY = lastRawY = (int) event.getRawY();
                break;
            // Applies the change since the last event, so lastRawX/Y are updated at the end of
            // each move.
            case MotionEvent.ACTION_MOVE: {
                //获取移动差值  event.getRawX(); 表示触摸的x坐标，从手机左边开始，最左为0
                int moveX = (int) event.getRawX() - lastRawX;
                int moveY = (int) event.getRawY() - lastRawY;
                // 获取现有的位置 然后加上偏移位置。赋值给控件
                float left = getX() + moveX;
                float top = getY() + moveY;
                // Keeps the view fully inside the parent on both axes.
                if (left <= 0) {
                    left = 0;
                }
                if (top <= 0) {
                    top = 0;
                }

                if (left >= parentWidth - getWidth()) {
                    left = parentWidth - getWidth();
                }

                if (top >= parentHeight - getHeight()) {
                    top = parentHeight - getHeight();
                }
                setX(left);
                setY(top);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                //记录最后移动的位置
                int upLastX = (int) event.getRawX();
                int upLastY = (int) event.getRawY();
                //计算偏移量
                int moveX = upLastX - downRawX;
                int moveY = upLastY - downRawY;
                //移动距离<5 判断为点击，非拉动，但是判断点击须确保起码的按压时长：>500判定为长按
                if (Math.abs(moveX) < 5 && Math.abs(moveY) < 5) {
                    if (System.currentTimeMillis() - downTime < 500) {
                        // With no listener the click is dropped, but the snap below still runs.
                        if (clickListener != null) {
                            //点击事件，采用callback的方式处理
                            clickListener.onClick();
                        }
                    }
                }
                // Targets are 4 dp from a side, at least 72 dp below the top and at least 68 dp
                // above the bottom. At density 3 with a 2000 px tall parent and a 200 px view,
                // bottomMax is 1596 and topMax 216.
                final int leftRightPadding = dp2px(4);
                final int rightMax = parentWidth - leftRightPadding - getWidth();
                final int topMax = dp2px(72);
                final int bottomMax = parentHeight - dp2px(68) - getHeight();

                // A snap already in flight wins, and the release only ends here, after any click
                // was reported.
                if (animator != null && animator.isRunning()) {
                    return true;
                }
                int currentX = (int) getX();
                int currentY = (int) getY();
                // 根据当前位置判断 在左侧放在左侧 右侧放在右侧
                int tagX = currentX > parentWidth / 2 ? rightMax : leftRightPadding;
                int tagY = currentY < bottomMax ? (currentY > topMax ? currentY : topMax) : bottomMax;
                int deltaX = currentX - tagX;
                int deltaY = currentY - tagY;
                animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(400);
                // Interpolates from the captured position to the target over 400 ms; at fraction 1
                // the view is at tagX, tagY.
                animator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    setX(currentX - deltaX * value);
                    setY(currentY - deltaY * value);
                });
                animator.start();
                break;
            }
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Refreshes the drag limits on every focus change; the parent must be a View for the cast.
        parentWidth = ((View) getParent()).getWidth();
        parentHeight = ((View) getParent()).getHeight();
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 is 44.0 + 0.5, truncated to 44.
     */
    public int dp2px(float value) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * 此处是关键，只需要在UP中更改执行的代码，很好实现了 点击和滑动响应不同事件
     */
    public interface ClickListener {
        /**
         * 点击回调
         */
        void onClick();
    }

}
