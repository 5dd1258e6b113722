/*
 * A pager whose height follows its width: several fixed dp gaps are added to the width inside the
 * padding, scaled by 179:319, and that sum is forced on the base measure as an exact height.
 */
package cn.jaldenex.widget.pager;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.widget.custom.CustomViewPager;

import app.util.DisplayHelper;

public class GameHomePraiseViewPager extends CustomViewPager {
	public GameHomePraiseViewPager(Context context) {
		super(context);
	}

	public GameHomePraiseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		// 高度 = 固定间距 + 内容宽度按 179:319 缩放
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Multiplying before dividing keeps integer precision; for example, a 638px inner width
		// gives 638*179/319 = 358px, plus eight dp terms totalling 191dp.
		int heightSetting = DisplayHelper.getInstance().dpToPx(13.0F)
				+ DisplayHelper.getInstance().dpToPx(33.0F)
				+ DisplayHelper.getInstance().dpToPx(13.0F)
				+ ((width - getPaddingLeft() - getPaddingRight()) * 179 / 319)
				+ DisplayHelper.getInstance().dpToPx(11.0F)
				+ DisplayHelper.getInstance().dpToPx(61.0F)
				+ DisplayHelper.getInstance().dpToPx(10.0F)
				+ DisplayHelper.getInstance().dpToPx(25.0F)
				+ DisplayHelper.getInstance().dpToPx(25.0F);
		// EXACTLY makes the height from the parent's spec irrelevant.
		int height = MeasureSpec.makeMeasureSpec(heightSetting,
				MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, height);
	}
}
