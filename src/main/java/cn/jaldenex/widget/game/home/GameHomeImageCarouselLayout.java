/*
 * Carousel container that sets its height from its width and can paint a replaceable drawable
 * across its full bounds, under its own drawing and its children.
 */
package cn.jaldenex.widget.game.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.jaldenex.R;

import app.util.StatusBarUtils;
import app.util.DisplayHelper;

public class GameHomeImageCarouselLayout extends LinearLayout {
    /**
     * Shared by all instances and computed by the first constructor; 0 means it has not been
     * computed yet.
     */
    public static int topPadding = 0;

    public Drawable carouselBackground;

    public GameHomeImageCarouselLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (topPadding == 0) {
            topPadding = getResources().getDimensionPixelOffset(R.dimen.I0) + DisplayHelper.getInstance().dpToPx(18) + StatusBarUtils.getInstance().statusBarHeight;
        }
        setPadding(0, topPadding, 0, DisplayHelper.getInstance().dpToPx(14));
    }

    @Override
    public void draw(Canvas canvas) {
        if (carouselBackground != null) {
            int width = getWidth();
            int height = getHeight();
            carouselBackground.setBounds(0, 0, width, height);
            carouselBackground.draw(canvas);
        }
        super.draw(canvas);
    }

    public void setCarouselBackground(Drawable carouselBackground) {
        this.carouselBackground = carouselBackground;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The incoming height spec is ignored. The image part is 171*(width-57dp)/305 in integer
        // math, so width 1080 at 3px per dp gives 171*909/305 = 509, plus the paddings.
        int height =
                //上下padding
                getPaddingTop() + getPaddingBottom()
                        //图片高度
                        + 171 * (width - DisplayHelper.getInstance().dpToPx(44) - DisplayHelper.getInstance().dpToPx(13)) / 305;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
