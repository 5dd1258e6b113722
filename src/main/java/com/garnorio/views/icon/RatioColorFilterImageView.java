/*
 * Tints the image drawable with a pressed-highlight colour, on top of RatioImageView's ratio
 * sizing. Whenever the view's drawable state changes, refreshDrawableState reapplies or clears a
 * SRC_ATOP colour filter, gated by mRefresh. Mask state keeps the tint on whether or not the view
 * is pressed.
 */
package com.garnorio.views.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.garnorio.views.R;

/**
 * 可根据按压状态设置颜色过滤的ImageView
 * 可以根据宽同时设置比例显示的ImageView
 */
public class RatioColorFilterImageView extends RatioImageView {

	/** 设置状态的时候是否屏蔽颜色 **/
	public boolean mRefresh = true;
	/** 默认highlight色 **/
	public int mPressedColor = 0x30000000;
	// 是否在遮罩状态
	public boolean mIsMaskState = false;

	public RatioColorFilterImageView(Context context) {
		super(context);
	}

	public RatioColorFilterImageView(Context context, int ratio_x, int ratio_y) {
		super(context, ratio_x, ratio_y);
	}

	public RatioColorFilterImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor reads pressedColor from XML; the other two keep the field's
		// default.
		TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.RatioColorFilterImageView);
		mPressedColor = array.getInt(R.styleable.RatioColorFilterImageView_pressedColor,
				mPressedColor);
		array.recycle();
	}

	/**
	 * 设置状态的时候是否屏蔽颜色
	 */
	public boolean isRefreshDrawable() {
		return mRefresh;
	}

	public void refreshDrawable() {
		if(getDrawable()==null){
			return;
		}
		// Mask state takes priority: the tint stays while masked even when not pressed, and is
		// cleared only when neither applies.
		if (mIsMaskState) {
			getDrawable().setColorFilter(mPressedColor, PorterDuff.Mode.SRC_ATOP);
		} else {
			if (isPressed()) {
				getDrawable().setColorFilter(mPressedColor, PorterDuff.Mode.SRC_ATOP);
			} else {
				getDrawable().clearColorFilter();
			}
		}
	}

	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();
		// With mRefresh false, state changes leave the drawable with whatever filter was last set
		// on it.
		if (isRefreshDrawable()) {
			refreshDrawable();
		}
	}

	// 添加获得或者取消掩盖样式的功能
	/**
	 * 设置是否需要添加遮照效果
	 */
	public void setIsMaskState(boolean mask) {
		mIsMaskState = mask;
		if (isRefreshDrawable()) {
			refreshDrawable();
		}
		invalidate();
	}
}
