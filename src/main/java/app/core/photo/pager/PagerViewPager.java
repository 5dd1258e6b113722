/*
 * A ViewPager that moves its top padding below the status bar once inflated and records the pixel
 * offset of the current page while scrolling.
 */
package app.core.photo.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomViewPager;

import app.util.StatusBarUtils;

public class PagerViewPager extends CustomViewPager {

	public Drawable backgroundDrawable = null;
	public Drawable thumbDrawable = null;

	/**
	 * 当前页面的滑动偏移像素
	 */
	public int currentPosition = 0;

	public String pageTitle = "";

	public PagerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.backgroundDrawable = getResources().getDrawable(R.color.D0);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Adds the status bar height on top of the padding set in the layout and keeps the left,
		// right and bottom padding as inflated.
		int top = getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight;
		setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
	}

	public void setText(String text) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
		// Holds positionOffsetPixels, the pixel offset from the page at position, not the page
		// index itself.
		currentPosition = positionOffsetPixels;
	}
}
