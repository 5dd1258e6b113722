/*
 * Implements a draggable floating container that follows the finger. A short press with almost no
 * movement counts as a tap, and on every release the container glides to the nearer side edge.
 * ACTION_DOWN stores the start point and time, ACTION_MOVE shifts the view by each step's change,
 * and ACTION_UP or ACTION_CANCEL decides between tap and drag before snapping. The parent size
 * read in onWindowFocusChanged bounds both dragging and snapping. A tap in the top-right corner
 * hides the view instead of calling the listener.
 */
package cn.jaldenex.widget.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracking.events.FloatViewTracker;

public class HomeFloatFrameLayout extends FrameLayout {

    /**
     * Raw screen coordinates of ACTION_DOWN; release measures total travel from here to tell a tap
     * from a drag.
     */
    public int downRawX, downRawY;

    //之前的坐标
    public int lastRawX, lastRawY;

    /**
     * Time of ACTION_DOWN; the release compares against it with the 500 ms tap limit.
     */
    public long downTime;

    /**
     * Set only in onWindowFocusChanged and 0 until then; these are the limits for dragging and
     * snapping.
     */
    public int parentWidth, parentHeight;

    /**
     * Kept so that a release during a running snap does not start a second one.
     */
    public ValueAnimator animator;

    public HomeFloatImageView.ClickListener clickListener;

    public HomeFloatFrameLayout(@NonNull Context context) {
        super(context);
    }

    public HomeFloatFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFloatFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(HomeFloatImageView.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 4 dp at density 2.75 is 11.0 +
     * 0.5, giving 11.
     */
    public int dp2px(float value) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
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
            // Moves by the change since the previous event, not since ACTION_DOWN, so lastRawX/Y
            // must advance after each move.
            case MotionEvent.ACTION_MOVE: {
                //获取移动差值  event.getRawX(); 表示触摸的x坐标，从手机左边开始，最左为0
                int moveX = (int) event.getRawX() - lastRawX;
                int moveY = (int) event.getRawY() - lastRawY;
                // 获取现有的位置 然后加上偏移位置。赋值给控件
                float left = getX() + moveX;
                float top = getY() + moveY;
                // Clamps so the whole view stays inside the parent: left in 0..parentWidth -
                // getWidth(), top in 0..parentHeight - getHeight().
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
            // CANCEL is treated like UP, so an interrupted gesture still snaps to an edge.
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
                        // The close corner is the right half of the view and its top 16 dp, in
                        // view-local coordinates; a tap there hides the view and records a close
                        // event.
                        if (clickListener != null) {
                            //点击事件，采用callback的方式处理
                            // 点击右上角区域时隐藏悬浮窗
                            if (getWidth() / 2 <= event.getX() && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= dp2px(16)) {
                                setVisibility(GONE);
                                FloatViewTracker.trackActivityIconClose();
                            } else {
                                clickListener.onClick();
                            }

                        }
                    }
                }
                // The snap runs after taps too, since nothing above returns. Targets are 4 dp from
                // a side, at least 72 dp from the top and at least 100 dp above the bottom.
                final int leftRightPadding = dp2px(4);
                final int rightMax = parentWidth - leftRightPadding - getWidth();
                final int topMax = dp2px(72);
                final int bottomMax = parentHeight - dp2px(100) - getHeight();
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
                // The fraction runs from 0 to 1 over 400 ms; at 1, currentX - deltaX equals tagX.
                animator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    setX(currentX - deltaX * value);
                    setY(currentY - deltaY * value);
                });
                animator.start();
                break;
            }
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        parentWidth = ((View) getParent()).getWidth();
        parentHeight = ((View) getParent()).getHeight();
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
