/*
 * A pager that records, in two public flags, whether a visibility value is VISIBLE or GONE, and
 * catches IllegalArgumentException thrown by the base pager's touch handling.
 */
package cn.jaldenex.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PictureViewPager extends ViewPager {
	// 可视模式
	public boolean isVisible = false;
	// 隐藏模式
	public boolean isGone = false;

	public PictureViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置可视模式
	 * 
	 * @param visibility 视图可见性
	 */
	public void setVisibilityState(int visibility) {
		// INVISIBLE leaves both flags false; requestLayout schedules a new layout pass.
		isVisible = visibility == VISIBLE;
		isGone = GONE == visibility;
		requestLayout();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean intercept = false;
		// On the exception, the trace is printed and the event counts as not intercepted.
		try {
			intercept = super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Reached only after the exception, so the event is reported as not consumed.
		return false;
	}
}
