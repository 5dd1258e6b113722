/*
 * Cover image that can overlay a play icon centred on the base drawing, and that reports its own
 * height as its supplied value. onLayout centres the icon by its intrinsic size. drawPostContent
 * paints the icon before the base class's post content while the flag is set, and setShowPlayIcon
 * toggles the flag and redraws.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.common.listener.ValueSupplier;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.VideoIconView;

/**
 * 游戏详情海报图片
 */
public class GameDetailCoverImage extends VideoIconView implements ValueSupplier {

    public boolean showPlayIcon;
    // 播放图标
    public Drawable placeholder;

    public GameDetailCoverImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        placeholder = getResources().getDrawable(R.drawable.H3);
    }

    @Override
    public void drawPostContent(Canvas canvas) {
        if (showPlayIcon) {
            // The icon is drawn before super's post content, so anything the base class draws
            // there sits above it.
            placeholder.draw(canvas);
        }
        super.drawPostContent(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (placeholder != null) {
            // Centring example: a 300x200 view and a 48x48 icon give bounds from 126,76 to
            // 174,124.
            int l = (getWidth() - placeholder.getIntrinsicWidth()) / 2;
            int t = (getHeight() - placeholder.getIntrinsicHeight()) / 2;
            int r = l + placeholder.getIntrinsicWidth();
            int b = t + placeholder.getIntrinsicHeight();
            placeholder.setBounds(l, t, r, b);
        }
    }

    public void setShowPlayIcon(boolean showPlayIcon) {
        this.showPlayIcon = showPlayIcon;
        // The icon's bounds come from the last layout, so toggling the flag only needs a redraw.
        invalidate();
    }

    @Override
    public int getValue() {
        // Returns the current laid-out height, which is 0 before the first layout.
        return getHeight();
    }
}
