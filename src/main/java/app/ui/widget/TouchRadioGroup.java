/*
 * RadioGroup that takes over touches on its RadioButtons and reports taps to a listener instead of
 * letting the buttons handle them. onInterceptTouchEvent records the child under the press and
 * claims the gesture if that child is a RadioButton. onTouchEvent then waits for the release. If
 * the release lands on that same child, it tells the listener whether this is a first selection, a
 * reselection or a switch. The code here never changes the checked button itself, so the listener
 * has to.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Description: RadioGroup 中的 RadioButton 会吞噬掉父视图的触摸事件
 * 需要注意的是，Checked 的切换需要自己控制，因为事件分发拿不到了，需要自己去找，用listener和使用者交互
 */
public class TouchRadioGroup extends RadioGroup {

    /**
     * 标签切换监听器
     */
    public interface RadioChangeListener{

        /**
         * 首次选中
         * @param current 当前的
         */
        void onFirstSelected(RadioButton current);

        /**
         * 两个标签互相切换
         * @param current 当前的
         * @param last 之前的
         */
        void onSwitched(RadioButton current, RadioButton last);

        /**
         * 第二次点击同一个标签
         * @param current 之前的
         */
        void onReselected(RadioButton current);
    }

    public TouchRadioGroup.RadioChangeListener listener;

    /**
     * 按下的子视图
     */
    public View pressedView = null;

    public TouchRadioGroup(Context context) {
        super(context);
    }

    public TouchRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据 x, y 的值判断是哪个子View
     * @return 要找的子View
     */
    private View findChildAt(float x, float y)
    {
        // Returns the first child, in index order, whose frame in this group's coordinates
        // contains the point, or null when none does.
        for (int i = 0; i < getChildCount(); i++)
        {
            View childView = getChildAt(i);
            Rect rect = new Rect(childView.getLeft(), childView.getTop(),
                    childView.getRight(), childView.getBottom());

            if (rect.contains((int) x, (int) y))
            {
                return childView;
            }
        }
        return null;
    }

    /**
     * 标签切换监听器
     *
     * @param listener 监听器
     */
    public void setListener(TouchRadioGroup.RadioChangeListener listener) {
        this.listener = listener;
    }

    /*
    按下在 RadioButton 上时拦截事件，之后 RadioButton 不再处理，由整个 RadioGroup 在 onTouchEvent 中处理
     */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event sets pressedView. Returning true sends the rest of the gesture to
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pressedView = findChildAt(ev.getX(), ev.getY());
            if (pressedView != null && pressedView instanceof RadioButton) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下的事件不传出去，按下的 pressedView 已在拦截时确定
                break;
            case MotionEvent.ACTION_MOVE:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                View childView = findChildAt(event.getX(), event.getY());
                if (childView != null && childView == pressedView) {
                    if (listener != null) {
                        // A checked id of -1 means nothing is checked yet. A match with the
                        // pressed child means a repeat tap. Otherwise the currently checked
                        // button, looked up by its id, is passed as the previous one.
                        if (getCheckedRadioButtonId() == -1) {
                            listener.onFirstSelected((RadioButton) pressedView);
                        } else if (getCheckedRadioButtonId() == pressedView.getId()) {
                            listener.onReselected((RadioButton) pressedView);
                        } else {
                            listener.onSwitched((RadioButton) pressedView, (RadioButton)findViewById(getCheckedRadioButtonId()));
                        }
                    }
                    // The tap is consumed even when no listener is set.
                    return true;
                } else {
                    // 不在按下的子视图上抬起时，交给父类处理
                    return super.onTouchEvent(event);
                }
            default:
                return super.onTouchEvent(event);
        }

        // Returning true for the down event keeps the later events of the gesture coming to this
        // view.
        return true;
    }

    public RadioChangeListener getListener() {
        return listener;
    }
}
