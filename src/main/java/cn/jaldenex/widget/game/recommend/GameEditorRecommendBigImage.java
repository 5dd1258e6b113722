/*
 * Rounded-corner image for the featured recommendation page that sizes itself to a 334:191 aspect
 * ratio and can draw a placeholder centered over its content. setPlaceholderShown loads the
 * placeholder drawable once on first use and requests a redraw. onDraw then paints it on top of
 * the image whenever the flag is set.
 */
package cn.jaldenex.widget.game.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

/**
 * 精选推荐页面中的大图
 */
public class GameEditorRecommendBigImage extends RoundedCornersIconView {

    // 是否需要显示占位图
    public boolean placeholderShown;
    public Drawable placeholder;

    public GameEditorRecommendBigImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatio_x = 334;
        mRatio_y = 191;
    }

    /**
     * The argument is treated as the full width: padding is removed, the remaining width is scaled
     * by 191/334, and vertical padding is added back. For example, 688 with 10 px of padding on
     * each side gives 668 * 191 / 334 = 382, plus the top and bottom padding, and integer division
     * truncates any remainder.
     */
    @Override
    public int getRealHeight(int pHeight) {
        int width = pHeight - getPaddingLeft() - getPaddingRight();
        return getPaddingTop() + getPaddingBottom() + width * mRatio_y / mRatio_x;
    }

    public void setPlaceholderShown(boolean shown) {
        placeholderShown = shown;
        if (placeholder == null) {
            placeholder = getResources().getDrawable(R.drawable.ic);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (placeholderShown && placeholder != null) {
            // The placeholder is centered at its intrinsic size and not scaled, so if it is larger
            // than the view, left and top go negative and it overhangs the edges.
            int left = (getWidth() - placeholder.getIntrinsicWidth()) / 2;
            int top = (getHeight() - placeholder.getIntrinsicHeight()) / 2;
            int right = left + placeholder.getIntrinsicWidth();
            int bottom = top + placeholder.getIntrinsicHeight();
            placeholder.setBounds(left, top, right, bottom);
            placeholder.draw(canvas);
        }
    }
}
