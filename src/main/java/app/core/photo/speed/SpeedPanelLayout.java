/*
 * Covers an activity with a dimmed layer that has a rounded cut-out over one control. show() finds
 * the target in the activity's content view, posts so that layout has placed it, and then adds a
 * panel to android.R.id.content. onDraw paints the scrim, clears the hole, and then places arrow
 * and icon drawables relative to the hole and to the bottom edge. dismiss clears the stored speed
 * state and tracks a close event.
 */
package app.core.photo.speed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ChannelManager;
import app.prefs.CommonPreferences;
import app.tracking.events.SpeedListEvents;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;

/**
 * 遮罩层遮罩范围和布局
 */
public class SpeedPanelLayout extends SpeedPanelBase {

	public final static String TAG = "GameSpeedPanelLayout";

	public TextView anchorView;

	public Drawable arrowLeftDrawable;
	public Drawable arrowRightDrawable;
	public Drawable speedIconDrawable;
	public Drawable centerDrawable;

	public Drawable topDrawable;
	public Drawable bottomDrawable;

	public GameSpeedLayoutBtn speedButton;

	public int drawState;

	/**
	 * True cuts the hole over a speed button found in a list item; false cuts it over a text
	 * anchor. It also decides which icons are drawn.
	 */
	public boolean showAnchorLayout;

	public SpeedPanelLayout(Context context) {
		super(context);
	}

	/**
	 * 显示
	 */
	public static void show(Activity activity, boolean showAnchorLayout) {
		try {
			// Nothing is shown while speed is disabled in preferences or when the container view
			// is absent.
			if (CommonPreferences.getInstance().isSpeedDisabled()) {
				return;
			}
			ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
			ViewGroup nestedView = contentView.findViewById(R.id.Vj);
			if (nestedView == null) {
				return;
			}
			if (showAnchorLayout) {
				RecyclerView recyclerView = nestedView.findViewById(R.id.wv);
				// Posted so the list has laid out its children; the button is looked for in the
				// item at position 0, then at position 1, and if neither has it no panel is added.
				recyclerView.post(new Runnable() {
					@Override
					public void run() {
						if (recyclerView.getLayoutManager() == null) {
							return;
						}
						View firstView = recyclerView.getLayoutManager().findViewByPosition(0);
						if (firstView == null) {
							return;
						}
						GameSpeedLayoutBtn speedButton = firstView.findViewById(R.id.bb);
						if (speedButton == null) {
							firstView = recyclerView.getLayoutManager().findViewByPosition(1);
							if (firstView != null) {
								speedButton = firstView.findViewById(R.id.bb);
							}
						}

						if (speedButton != null) {
							SpeedPanelLayout gameSpeedPanel = new SpeedPanelLayout(activity);
							gameSpeedPanel.setShowAnchorLayout(showAnchorLayout);
							gameSpeedPanel.setSpeedButton(speedButton);
							contentView.addView(gameSpeedPanel);
						}
					}
				});
			} else {
				TextView anchorView = nestedView.findViewById(R.id.dv);
				if (anchorView != null) {
					anchorView.post(new Runnable() {
						@Override
						public void run() {
							SpeedPanelLayout gameSpeedPanel = new SpeedPanelLayout(activity);
							gameSpeedPanel.setShowAnchorLayout(showAnchorLayout);
							gameSpeedPanel.setAnchorView(anchorView);
							contentView.addView(gameSpeedPanel);
						}
					});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void drawDrawable(Canvas canvas, Drawable drawable, int drawLeft, int drawTop, int drawRight, int drawBottom) {
		drawable.setBounds(drawLeft, drawTop, drawRight, drawBottom);
		drawable.draw(canvas);
	}

	private int getPanelHeight() {
		return getResources().getDimensionPixelSize(R.dimen.I0);
	}

	@Override
	public int getBackgroundColor() {
		return getResources().getColor(R.color.Z2);
	}

	public void setSpeedButton(GameSpeedLayoutBtn speedButton) {
		this.speedButton = speedButton;
	}

	@Override
	public void initDrawables(Context context) {
		super.initDrawables(context);
		arrowLeftDrawable = context.getResources().getDrawable(R.drawable.Fa);
		speedIconDrawable = context.getResources().getDrawable(R.drawable.Ia);
		arrowRightDrawable = context.getResources().getDrawable(R.drawable.La);
		// Only the centre icon depends on the market channel check; the other drawables are fixed.
		if (ChannelManager.checkMarketChannel()) {
			centerDrawable = context.getResources().getDrawable(R.drawable.Ha);
		} else {
			centerDrawable = context.getResources().getDrawable(R.drawable.Ga);
		}
		topDrawable = context.getResources().getDrawable(R.drawable.Ka);
		bottomDrawable = context.getResources().getDrawable(R.drawable.Ja);
		drawState = 0;
	}

	public void setShowAnchorLayout(boolean showAnchorLayout) {
		this.showAnchorLayout = showAnchorLayout;
	}

	@Override
	public void dismiss() {
		// Runs on touch release or cancel. The back key goes through removeFromParent directly and
		// skips both the state reset and the tracking.
		CommonPreferences.getInstance().clearSpeedState();
		SpeedListEvents.trackTipClose();
		super.dismiss();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		// The scrim and the CLEAR hole go into an offscreen layer so that CLEAR erases only the
		// scrim; restoreToCount then composites it, and the content below shows through the hole.
		int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		int left, top, right, bottom;
		scrimDrawable.setBounds(0, 0, getWidth(), getHeight());
		scrimDrawable.draw(canvas);
		if (showAnchorLayout) {
			left = 0;
			top = 0;
			right = 0;
			bottom = 0;
			// 锚点区域
			if (speedButton != null) {
				int[] locationInWindow = new int[2];
				// Screen coordinates are used directly as view coordinates, which lines up when
				// the panel's top-left sits at the screen's top-left.
				speedButton.getLocationOnScreen(locationInWindow);
				left = locationInWindow[0];
				top = locationInWindow[1];
				right = left + speedButton.getWidth();
				bottom = top + speedButton.getHeight();
			}
			// Without a button the rect stays 0,0,0,0 and nothing is cleared.
			canvas.drawRoundRect(left, top, right, bottom, dpToPx(27), dpToPx(27), paint);
		} else {
			right = 0;
			bottom = 0;
			top = 0;
			left = 0;
			// 锚点区域
			if (anchorView != null) {
				// The hole is 124 dp wide, ending at the anchor's right edge, and 36 dp tall,
				// ending at its on-screen bottom; at 3x density with right 1000, left is 1000 -
				// 372 = 628.
				right = anchorView.getRight();
				left = right - dpToPx(124);
				int[] location = new int[2];
				anchorView.getLocationOnScreen(location);
				bottom = location[1] + anchorView.getHeight();
				top = bottom - dpToPx(36);
			}
			// A 36 dp radius on a 36 dp tall rect rounds the ends fully, giving a pill shape.
			canvas.drawRoundRect(left, top, right, bottom, dpToPx(36), dpToPx(36), paint);
		}
		// 复原图层
		canvas.restoreToCount(saveCount);
		// 左侧图标
		int leftArrowWidth = arrowLeftDrawable.getIntrinsicWidth();
		int leftArrowHeight = arrowLeftDrawable.getIntrinsicHeight();
		if (showAnchorLayout) {
			// The arrow starts 4 dp left of the hole and 6 dp below it, reusing the hole's left
			// and bottom values.
			int startPadding = dpToPx(4);
			left -= startPadding;
			right = left + leftArrowWidth;
			top = bottom + dpToPx(6);
			bottom = top + leftArrowHeight;
			drawDrawable(canvas, arrowLeftDrawable, left, top, right, bottom);
			// 右侧图标
			int rightArrowWidth = arrowRightDrawable.getIntrinsicWidth();
			int rightArrowHeight = arrowRightDrawable.getIntrinsicHeight();
			// The variables are swapped here: right holds the arrow's left edge, so its right edge
			// sits 43 dp from the view's edge. For example, width 1080, arrow 90 and 3x density
			// give 861 to 951.
			right = getWidth() - rightArrowWidth - dpToPx(43);
			left = right + rightArrowWidth;
			top = bottom;
			bottom = top + rightArrowHeight;
			drawDrawable(canvas, arrowRightDrawable, right, top, left, bottom);
		} else {
			// The left arrow sits just below the hole's left edge, with the centred icon stacked
			// directly under it.
			right = left + leftArrowWidth;
			top = bottom;
			bottom = top + leftArrowHeight;
			drawDrawable(canvas, arrowLeftDrawable, left, top, right, bottom);
			// 中间图标
			int centerIconWidth = centerDrawable.getIntrinsicWidth();
			int centerIconHeight = centerDrawable.getIntrinsicHeight();
			left = (getWidth() - centerIconWidth) / 2;
			right = left + centerIconWidth;
			top = bottom;
			bottom = top + centerIconHeight;
			drawDrawable(canvas, centerDrawable, left, top, right, bottom);
		}
		// 底部图标
		int bottomArrowWidth = bottomDrawable.getIntrinsicWidth();
		int bottomArrowHeight = bottomDrawable.getIntrinsicHeight();
		left = (getWidth() - bottomArrowWidth) / 2;
		right = left + bottomArrowWidth;
		// Centred, and ending 61 dp above the view's bottom regardless of where the hole is.
		bottom = getHeight() - dpToPx(61);
		top = bottom - bottomArrowHeight;
		drawDrawable(canvas, bottomDrawable, left, top, right, bottom);
	}

	/**
	 * 设置锚点视图
	 */
	public void setAnchorView(TextView anchorView) {
		this.anchorView = anchorView;
	}
}
