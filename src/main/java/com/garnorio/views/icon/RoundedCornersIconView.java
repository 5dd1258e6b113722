/*
 * Image view that clips its content to a rounded-corner path on chosen corners. onLayout rebuilds
 * clipPath from the padded content box. draw renders content into an offscreen layer cut to that
 * path: by clipPath on API 28 and later, and by a DST_IN pass of the path in drawClipPath below
 * that. Rounding applies only when both cornerRadius and cornerMask are positive.
 */
package com.garnorio.views.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.garnorio.views.R;

import app.util.ImageShaper;

public class RoundedCornersIconView extends RatioColorFilterImageView {

	/**
	 * Bit set of rounded corners as built in the attribute constructor: 1 top-left, 2 bottom-left,
	 * 4 bottom-right, 8 top-right.
	 */
	public int cornerMask = 0;
	public float cornerRadius = 0f;
	public Paint paint = new Paint();
	public Path clipPath = new Path();
	public static PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

	public int getContentWidth() {
		// Returns the right edge of the content area (width minus right padding), not a span.
		// getContentHeight likewise returns the bottom edge.
		return getWidth() - getPaddingRight();
	}

	public int getContentLeft() {
		return getPaddingLeft();
	}

	public int getContentHeight() {
		return getHeight() - getPaddingBottom();
	}

	public int getContentTop() {
		return getPaddingTop();
	}

	public void initPaint() {
		setLayerType(View.LAYER_TYPE_NONE, paint);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setColor(Color.BLACK);
		updateDrawState();
	}
	public void setCornerRadius(float cornerRadius) {
		this.cornerRadius = cornerRadius;
		updateDrawState();
	}

	public void setCornerMask(int cornerMask) {
		this.cornerMask = cornerMask;
		updateDrawState();
	}

	public void updateDrawState() {
		// Only ever turns drawing on; setting radius or mask back to zero does not undo it. The
		// setters also leave clipPath unchanged until the next onLayout.
		if (cornerRadius > 0 && cornerMask > 0) {
			setWillNotDraw(false);
		}
	}

	public void drawExtras(Canvas canvas) {}

	public void drawBackdrop(Canvas canvas) {}

	public void drawForeground(Canvas canvas) {}

	public void drawBorder(Canvas canvas) {}

	public void drawOverlay(Canvas canvas) {}

	public void drawPostContent(Canvas canvas) {}

	// 低于API 28时用DST_IN混合裁剪出圆角
	public void drawClipPath(Canvas canvas, int layer) {
		// DST_IN keeps the layer's pixels only where the path is painted, so everything outside
		// the rounded shape turns transparent before the layer is restored.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			paint.setXfermode(dstInXfermode);
			canvas.drawPath(clipPath, paint);
			paint.setXfermode(null);
		}
	}

	public RoundedCornersIconView(Context context) {
		super(context);
		initPaint();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		clipPath.reset();
		clipPath.set(ImageShaper.createRoundPath(getContentLeft(), getContentTop(), getContentWidth(), getContentHeight(), cornerRadius, cornerMask));
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void draw(Canvas canvas) {
		drawBackdrop(canvas);

		if (cornerRadius > 0 && cornerMask > 0) {
			// The offscreen layer confines both the clip and the DST_IN blend to this view's own
			// pixels. The backdrop drawn before it and the post-content drawn after it stay
			// unclipped.
			int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, 31);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				canvas.clipPath(clipPath);
			}
			super.draw(canvas);
			drawForeground(canvas);
			drawBorder(canvas);
			drawOverlay(canvas);
			drawClipPath(canvas, layer);
			canvas.restoreToCount(layer);
		}else {
			super.draw(canvas);
		}

		drawPostContent(canvas);
	}

	public RoundedCornersIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersIconView);
		mRefresh = array.getBoolean(R.styleable.RoundedCornersIconView_refresh, true);
		cornerRadius = array.getDimension(R.styleable.RoundedCornersIconView_cornerRadius, 0f);
		// Each corner attribute defaults to true when a radius is set: radius 8dp with topLeft
		// false gives mask 8 + 2 + 4 = 14.
		boolean allCorners = cornerRadius > 0f;
		boolean tl = array.getBoolean(R.styleable.RoundedCornersIconView_topLeft, allCorners);
		int mask = 0 + (tl ? 1 : 0);
		boolean tr = array.getBoolean(R.styleable.RoundedCornersIconView_topRight, allCorners);
		int mask2 = (tr ? 8 : 0) + mask;
		boolean bl = array.getBoolean(R.styleable.RoundedCornersIconView_bottomLeft, allCorners);
		int mask3 = mask2 + (bl ? 2 : 0);
		boolean br = array.getBoolean(R.styleable.RoundedCornersIconView_bottomRight, allCorners);
		cornerMask = (br ? 4 : 0) + mask3;
		array.recycle();
		initPaint();
	}
}
