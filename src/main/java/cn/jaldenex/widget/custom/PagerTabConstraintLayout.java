/*
 * Turns its children into tabs. Clicking a child selects it and reports the click through
 * selectListener, or through reselectListener when that child is already the selected one.
 * selectTab updates every child's selected state before deciding which callback fires, and
 * selectedTab remembers the last selected child so a repeat can be detected. In direct-click mode,
 * set by setSelectCallback, inflated children skip selectTab and report each click straight to
 * selectListener without changing selection.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.callback2.ViewCallback;

public class PagerTabConstraintLayout extends ConstraintLayout implements ViewCallback<Integer> {

    public boolean directClick;
    public ViewCallback<Integer> selectListener;
    public ViewCallback<Integer> reselectListener;

    public View selectedTab;

    public PagerTabConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Position is the child count before this add, not the index argument: the third child
        // added gets position 2. Its click always calls selectTab with performClick true, whatever
        // directClick is.
        int position = getChildCount();
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position, true);
            }
        });
        super.addView(child, index, params);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Replaces the listeners that addView set during inflation, so inflated children follow
        // directClick.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setSelected(false);
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (directClick) {
                        PagerTabConstraintLayout.this.onEvent(v, index, index);
                    } else {
                        selectTab(index, true);
                    }
                }

            });
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // 忽略容器自身的选中状态
    }

    public void selectTabQuietly(int index) {
        this.selectTab(index, false);
    }

    public void selectTab(int index, boolean performClick) {
        // 先更新状态,然后再调度事件
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).setSelected(i == index);
        }

        final View selected = this.getChildAt(index);

        // An out-of-range index leaves every child unselected and returns with no callback and no
        // change to selectedTab.
        if (selected == null) {
            return;
        }

        // 如果是重复点击同一个tab，触发另外的事件
        if (selected.equals(selectedTab)) {
            if (performClick && reselectListener != null) {
                reselectListener.onEvent(selected, index, index);
            }
            return;
        }

        selectedTab = selected;
        if (performClick) {
            onEvent(selected, index, index);
        }
    }

    public void setSelectListener(ViewCallback<Integer> selectListener) {
        setSelectCallback(false, selectListener);
    }

    public void setSelectCallback(boolean directClick, ViewCallback<Integer> selectListener) {
        this.selectListener = selectListener;
        this.directClick = directClick;
    }

    public void setReselectListener(ViewCallback<Integer> reselectListener) {
        this.reselectListener = reselectListener;
    }

    @Override
    public void onEvent(View view, int position, Integer key) {
        ViewCallback<Integer> listener = this.selectListener;
        if (listener != null) {
            listener.onEvent(view, position, key);
        }
    }

}
