/*
 * Rounded-corner icon view that paints an overlay drawable from resources over its whole area in
 * place of the base class's border, as long as showOverlay is true, which is the default.
 */
package case_.try_.package_.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

/**
 * 自定义视图支持绘制遮罩
 *
 */
public class OverlayIconView extends RoundedCornersIconView {

    /**
     * 是否显示遮罩
     */
    public boolean showOverlay = true;
    /**
     * 遮罩
     */
    public Drawable overlayDrawable;

    public OverlayIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayDrawable = getResources().getDrawable(R.drawable.Hk);
    }

    /**
     * 设置是否显示遮罩
     */
    public void setShowOverlay(boolean show) {
        // Does not invalidate, so the change shows on the next redraw.
        showOverlay = show;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are reset on every layout so the overlay always covers the current view size.
        overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void drawBorder(Canvas canvas) {
        if (showOverlay) {
            overlayDrawable.draw(canvas);
        }

    }
}
