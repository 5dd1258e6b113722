/*
 * Draws a top drawable band and a bottom drawable region over the view, with their extents set by
 * updateLayout. Until updateLayout runs, topHeight and bottomY are 0 and showTop is false. In that
 * state no top band is drawn and the bottom drawable covers the whole view.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

import cn.jaldenex.R;

/**
 * 遮罩
 */
public class VideoPlayMaskView extends View {
    public VideoPlayMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean fullscreen;
    public boolean showTop;

    public int topHeight;
    public int bottomY;

    public Drawable topDrawable = getResources().getDrawable(R.drawable.Nk);
    public Drawable bottomDrawable = getResources().getDrawable(R.drawable.Lk);

    public void updateLayout(boolean fullscreen, boolean showTop) {
        this.fullscreen = fullscreen;
        this.showTop = showTop;
        // Only the case with the top shown and not fullscreen uses a 95 dp top band and a bottom
        // starting at 224 dp; every other combination uses 73 dp and 50 dp.
        if (showTop && !fullscreen) {
            topHeight = DisplayHelper.getInstance().dpToPx(95f);
            bottomY = DisplayHelper.getInstance().dpToPx(224f);
        } else {
            topHeight = DisplayHelper.getInstance().dpToPx(73f);
            bottomY = DisplayHelper.getInstance().dpToPx(50f);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制顶部的
        if (showTop) {
            if (topDrawable != null) {
                topDrawable.setBounds(0, 0, getWidth(), topHeight);
                topDrawable.draw(canvas);
            }
        }
        // 绘制底部的
        if (bottomDrawable != null) {
            // bottomY is a top edge measured from the view's top, not a height: with 224 dp, the
            // drawable fills from 224 dp down to the bottom of the view.
            bottomDrawable.setBounds(0, bottomY, getWidth(), getHeight());
            bottomDrawable.draw(canvas);
        }
    }
}
