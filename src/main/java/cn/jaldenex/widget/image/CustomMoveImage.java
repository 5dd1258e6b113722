/*
 * Image view the user can drag around inside its parent, reporting a quick tap through
 * OnClickCallback instead of the standard click listener. onTouchEvent handles the whole gesture.
 * ACTION_DOWN records the press point and time. ACTION_MOVE shifts the view by the finger's delta
 * and clamps it to the parent. ACTION_UP or ACTION_CANCEL checks for a tap and then animates the
 * view to the nearer side edge. The clamps and the snap target read parentWidth and parentHeight,
 * which stay 0 until onWindowFocusChanged fills them from the parent view.
 */
package cn.jaldenex.widget.image;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CustomMoveImage extends AppCompatImageView {

    /**
     * Receives taps detected in onTouchEvent; it may stay null, in which case taps are ignored.
     */
    public OnClickCallback clickListener;

    // 正在执行的动画
    public ValueAnimator animator;

    // 上一次触摸的点的坐标
    public int lastX;
    /**
     * lastX and lastY hold the raw screen position of the previous event. Raw coordinates are used
     * because event.getX and getY are relative to this view, which moves during the drag.
     */
    public int lastY;
    // 按下的坐标
    public int downX;
    public int downY;
    /**
     * Press time in milliseconds, compared on release against the 500 ms tap limit.
     */
    public long downTime;
    // 父控件的宽高
    public int parentWidth;
    /**
     * Both sizes stay 0 until onWindowFocusChanged runs, so until then the drag clamp and the snap
     * target are computed against a zero-size parent.
     */
    public int parentHeight;

    public CustomMoveImage(@NonNull Context context) {
        super(context);
    }

    public CustomMoveImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMoveImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(OnClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的坐标
                downTime = System.currentTimeMillis();
                lastX = downX = (int) event.getRawX();
                lastY = downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取当前手指x,y坐标
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();

                // x,y 坐标的偏移量
                int offsetX = currentX - lastX;
                int offsetY = currentY - lastY;

                // 该view新的x,y坐标
                float nextX = getX() + offsetX;
                float nextY = getY() + offsetY;

                // 判断边界，当前view的x<0 或者y<0
                if (nextX <= 0) {
                    nextX = 0;
                }
                if (nextY <= 0) {
                    nextY = 0;
                }
                // 判断边界，宽和高
                if (nextX >= parentWidth - getWidth()) {
                    nextX = parentWidth - getWidth();
                }
                if (nextY >= parentHeight - getHeight()) {
                    nextY = parentHeight - getHeight();
                }
                // 设置新的位置
                setX(nextX);
                setY(nextY);

                // 更新临时坐标
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起时判断是否为点击
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                int moveX = x - downX;
                int moveY = y - downY;
                // 短暂、短距离移动，视为点击事件
                if (Math.abs(moveX) < 5 && Math.abs(moveY) < 5) {
                    long clickTime = System.currentTimeMillis() - downTime;
                    if (clickTime < 500) {
                        if (clickListener != null) {
                            clickListener.onClick();
                        }
                    }
                }
                // 记录 view 最靠近哪个边界
                // 记录边界值
                int rightMargin = dp2px(13);
                int maxX = parentWidth - rightMargin - getWidth();
                int maxY = parentHeight - dp2px(23) - getHeight();
                int minY = dp2px(72);

                // 是否在执行动画
                boolean start = animator != null && animator.isRunning();
                // If the previous snap is still running, the release does nothing more; the tap
                // check above has already run.
                if (start) {
                    break;
                }
                // 记录自身属性坐标
                int fromX = (int) getX();
                int fromY = (int) getY();
                // 以父控件中线决定吸附到左侧或右侧，纵向限制在上下边界之间
                int xDirection = fromX > parentWidth / 2 ? maxX : rightMargin;
                int yDirection = fromY < maxY ? fromY > minY ? fromY : minY : maxY;

                final int fromXDirection = fromX - xDirection;
                final int fromYDirection = fromY - yDirection;

                // 动画移动至边缘
                animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(400);
                animator.addUpdateListener(animation -> {
                    float ff = (float) animation.getAnimatedValue();
                    setX(fromX - fromXDirection * ff);
                    setY(fromY - fromYDirection * ff);
                });
                animator.start();
                break;
        }
        // Returning true for every action keeps the gesture's later events coming to this view.
        // The superclass handler is never called, so a standard click listener set on the view
        // does not fire.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // 记录父控件的宽和高
        parentWidth = ((View) getParent()).getWidth();
        parentHeight = ((View) getParent()).getHeight();
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public int dp2px(float dipValue) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: 13 dp at density 2.75 is
        // 35.75, plus 0.5 is 36.25, giving 36.
        return (int) (dipValue * displayMetrics.density + 0.5f);
    }

    public interface OnClickCallback {
        void onClick();
    }
}
