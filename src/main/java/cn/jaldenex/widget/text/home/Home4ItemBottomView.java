/*
 * Draws a list row by hand. The row has a bottom-aligned picture clipped to a left column, a mask
 * in that column's bottom-right corner, and a vertically centred arrow at the right. Between them
 * sit a one-line bold title and a one-line description, with a thin divider along the top. setData
 * starts an asynchronous image load and stores the text. onLayout sets the bounds that onDraw
 * reads, and onDraw builds each text layout on the first draw with a positive width, then reuses
 * it.
 */
package cn.jaldenex.widget.text.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import app.image.ImageLoader;
import app.ocr.target.ReadyTarget;
import app.image.transform.RoundedCornersTransformation;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.CustomPlateItemBean;

import text.layout.LayoutBuilder;

public class Home4ItemBottomView extends View {
	
	public Home4ItemBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// 左侧图片
	public Drawable pictureDrawable;
	// 默认占位图
	public Drawable pictureDrawable_placeHolder;
	// 右下角的遮罩
	public Drawable mMaskDrawable;
	// 左边间距
	public int leftPadding = DisplayHelper.getInstance().dpToPx(13.0F);
	// 标题
	public SpannableStringBuilder title = new SpannableStringBuilder();
	/**
	 * Built once in onDraw and reused; nothing in this class sets it back to null.
	 */
	public Layout titleLayout;
	
	// 标题距离顶部距离
	public int titleTopMargin = DisplayHelper.getInstance().dpToPx(12.0F);
	// desc内容
	public String desc;
	public float descY;
	public Layout descLayout;

	// 右侧箭头
	public Drawable unfoldDrawable;
	// 右侧箭头右侧间距
	public int unfoldDrawableSpase = DisplayHelper.getInstance().dpToPx(11.0F);

	// 左侧图片绘制区域
	public Rect pictureRect = new Rect(0, 0, DisplayHelper.getInstance().dpToPx(69.0F), 0);

	// 分割线
	public Drawable mDividerDrawable;

	{
		pictureDrawable_placeHolder = getResources().getDrawable(R.drawable.Kj);
		mMaskDrawable = getResources().getDrawable(R.drawable.J8);
		unfoldDrawable = getResources().getDrawable(R.drawable.H5);
		mDividerDrawable = getResources().getDrawable(R.color.p1);
	}
	
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// 绘制图片
			if (pictureDrawable != null) {
				canvas.save();
				// The clip keeps a larger image inside pictureRect; the image is drawn at its
				// intrinsic size with its bottom on the view's bottom, so any excess is cut from
				// the top and the right.
				canvas.clipRect(pictureRect, Region.Op.INTERSECT);
				Rect bounds = new Rect(0, getHeight() - pictureDrawable.getIntrinsicHeight(), pictureDrawable.getIntrinsicWidth(), getHeight());
				pictureDrawable.setBounds(bounds);
				pictureDrawable.draw(canvas);
				canvas.restore();
			} else {
				// Unlike the loaded image, the placeholder is stretched to fill pictureRect.
				pictureDrawable_placeHolder.setBounds(pictureRect);
				pictureDrawable_placeHolder.draw(canvas);
			}
			// 绘制右下角的遮罩
			mMaskDrawable.draw(canvas);

			// 绘制箭头
			unfoldDrawable.draw(canvas);
			
			int layoutWidth = getWidth();
			// Text layouts need a positive width; without one, only the images and arrow are drawn
			// and the divider is skipped too.
			if (layoutWidth <= 0) {
				return;
			}
			
			// 绘制名称
			canvas.save();
			if (titleLayout == null) {
				// Text width is the view width minus the picture column, both side paddings and
				// the arrow width (arrow bounds come from onLayout); for example, 700 - 138 - 2*26
				// - 20 = 490 px at 2 px per dp.
				titleLayout = new LayoutBuilder()
				.setTextColor(getResources().getColor(R.color.j2))
				.setTextSize(DisplayHelper.getInstance().dpToPx(14.0F))
				.setWidth(layoutWidth - pictureRect.width() - leftPadding * 2 - unfoldDrawable.getBounds().width())
				.setBold(true)
				.setEllipsizeEnd(true)
				.setMaxLines(1)
				.setText(title)
				.build();
			}
			canvas.translate(pictureRect.right + leftPadding, titleTopMargin);
			titleLayout.draw(canvas);
			canvas.restore();
			
			// 绘制desc
			canvas.save();
			if (descLayout == null) {
				descLayout = new LayoutBuilder()
				.setTextColor(getResources().getColor(R.color.z2))
				.setTextSize(DisplayHelper.getInstance().dpToPx(12.0F))
				.setWidth(layoutWidth - pictureRect.width() - leftPadding * 2 - unfoldDrawable.getBounds().width())
				.setText(desc)
				.setMaxLines(1)
				.setEllipsizeEnd(true)
				.build();
				// ascent is negative, so the description starts above the bottom margin; for
				// example, height 200, margin 24 and ascent -28 give descY 148.
				descY = getHeight() - titleTopMargin + descLayout.getPaint().ascent();
			}
			canvas.translate(pictureRect.right + leftPadding, descY);
			descLayout.draw(canvas);
			canvas.restore();
			
			// 绘制分割线
			mDividerDrawable.setBounds(0, 0, layoutWidth, DisplayHelper.getInstance().dpToPx(0.5f));
			mDividerDrawable.draw(canvas);

		} catch (Exception e) {
			// Any exception while drawing is printed, and the rest of this frame is skipped.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The picture column spans the full height at a fixed 69dp width.
		pictureRect.bottom = getHeight();
		// 设置箭头的边界
		int unfoldDrawableTop = (getHeight() - unfoldDrawable.getIntrinsicHeight()) / 2;
		Rect unfoldDrawableBounds = new Rect(getWidth() - unfoldDrawableSpase - unfoldDrawable.getIntrinsicWidth(), unfoldDrawableTop, getWidth() - unfoldDrawableSpase, unfoldDrawableTop + unfoldDrawable.getIntrinsicHeight());
		unfoldDrawable.setBounds(unfoldDrawableBounds);
		// 设置遮罩绘制的边界
		Rect maskBound = new Rect(pictureRect.right - mMaskDrawable.getIntrinsicWidth(), pictureRect.bottom - mMaskDrawable.getIntrinsicHeight(), pictureRect.right + mMaskDrawable.getIntrinsicWidth() - mMaskDrawable.getIntrinsicWidth(), pictureRect.bottom + mMaskDrawable.getIntrinsicHeight() - mMaskDrawable.getIntrinsicHeight());
		// The added and subtracted intrinsic sizes cancel, so the mask's bottom-right corner lands
		// exactly on pictureRect's bottom-right corner.
		mMaskDrawable.setBounds(maskBound);
	}

	public void setData(CustomPlateItemBean bean) {
		String thumb = bean.pictureUrl;
		String name = bean.title;
		String desc = bean.descr;
		// 加载图片
		new ImageLoader.ImageRequestBuilder2()
				.context(getContext())
				.load(thumb)
				.target(new ReadyTarget() {
					@Override
					public void onReady(int requestId, String imgPath, Drawable drawable) {
						// Stored from the loader callback; the next onDraw clips and places it.
						pictureDrawable = drawable;
						invalidate();
					}
				}.setFileName(thumb).setRequestId(0))
				.transform(new RoundedCornersTransformation(thumb, DisplayHelper.getInstance().dpToPx(8.0F), 2))
				.placeholder(R.color.j1)
				.start();

		title.replace(0, title.length(), name);
		this.desc = desc;
		// Cleared so the next draw rebuilds the description layout from the new text, while title
		// is edited in place inside the same builder.
		descLayout = null;
	}
}
