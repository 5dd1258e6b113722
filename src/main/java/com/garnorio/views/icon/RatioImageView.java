/*
 * ImageView whose measured size follows an x:y ratio. onMeasure takes an exact side from the
 * parent and rewrites the other measure spec to the derived size before ImageView measures. A
 * non-positive ratio value, including the default of -1, turns the adjustment off. Image-setting
 * calls and onDraw catch and drop exceptions thrown by ImageView.
 */
package com.garnorio.views.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garnorio.views.R;

/**
 * 可以根据宽同时设置比例显示的ImageView
 */
public class RatioImageView extends ImageView {

	public int mRatio_x = -1;
	public int mRatio_y = -1;

	public int getRatio_x() {
		return mRatio_x;
	}

	public int getRatio_y() {
		return mRatio_y;
	}

	/**
	 * 根据比例x/y 结合当前宽来计算高
	 */
	public int getRealHeight(int mCurrentWith) {
		// Uses integer math that truncates: ratio 3:2 with width 100 gives 100*2/3 = 66. mRatio_x
		// must be non-zero, or this throws ArithmeticException.
		return mCurrentWith * mRatio_y / mRatio_x;
	}

	/**
	 * 根据比例x/y 结合当前高来计算宽
	 */
	public int getRealWidth(int mCurrentHeight) {
		return mCurrentHeight * mRatio_x / mRatio_y;
	}

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, int ratio_x, int ratio_y) {
		super(context);
		mRatio_x = ratio_x;
		mRatio_y = ratio_y;
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.RatioImageView);
		// If the ratioX or ratioY attribute is missing, the value stays -1, so the view measures
		// like a plain ImageView.
		mRatio_x = array.getInt(R.styleable.RatioImageView_ratioX, -1);
		mRatio_y = array.getInt(R.styleable.RatioImageView_ratioY, -1);
		array.recycle();
	}

	@Override
	public void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mCurrentwidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int mCurrentHeightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

		// Width wins when both sides are exact. If neither is exact, height is still derived from
		// the width spec size: 16:9 with width 320 forces height 180 whatever the height mode.
		if (mRatio_y > 0 && mRatio_x > 0) {
			if (widthSpecMode == MeasureSpec.EXACTLY) {
				heightMeasureSpec = MeasureSpec
						.makeMeasureSpec(
								getRealHeight(mCurrentwidthSpecSize),
                                MeasureSpec.EXACTLY);
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				widthMeasureSpec = MeasureSpec
						.makeMeasureSpec(
								getRealWidth(mCurrentHeightSpecSize),
                                MeasureSpec.EXACTLY);
			} else {
				heightMeasureSpec = MeasureSpec
						.makeMeasureSpec(
								getRealHeight(mCurrentwidthSpecSize),
                                MeasureSpec.EXACTLY);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 设置要显示的Bitmap
	 */
	public void setImageBitmap(Bitmap bm, String url) {
		try {
			super.setImageBitmap(bm);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		try {
			super.setImageDrawable(drawable);
		} catch (Exception e) {
		}
	}
	
	
	@Override
	public void setImageURI(Uri uri) {
		try {
			super.setImageURI(uri);
		} catch (Exception e) {
		}
	}

	/**
	 * 设置比例
	 */
	public void setRatio(int ratio_x, int ratio_y) {
		mRatio_x = ratio_x;
		mRatio_y = ratio_y;
		// requestLayout makes the new ratio take effect in the next measure pass. setRatio_x and
		// setRatio_y skip this, so their change waits for some other layout request.
		requestLayout();
	}

	public void setRatio_x(int ratio_x) {
		this.mRatio_x = ratio_x;
	}

	public void setRatio_y(int ratio_y) {
		this.mRatio_y = ratio_y;
	}
}
