/*
 * Extends ReverseTextColorView by drawing up to two optional drawables over its content after the
 * parent has drawn. Each drawable is placed at its intrinsic size, with its left edge offset to
 * the right of the horizontal centre and its top at a fixed offset.
 */
package cn.jaldenex.widget.text.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.image.TagDrawableCache;
import app.util.DisplayHelper;

import com.garnorio.views.text.ReverseTextColorView;

/**
 * 首页ItemView
 */
public class Home4ItemView extends ReverseTextColorView {

    public Home4ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 标签图标
     */
    public Drawable tagDrawable;

    public int tagOffsetX = DisplayHelper.getInstance().dpToPx(10.0F);
    public int tagOffsetY = DisplayHelper.getInstance().dpToPx(24.0F);

    // 文字标签图标
    public Drawable labelDrawable;
    public int labelOffsetX = DisplayHelper.getInstance().dpToPx(8.0F);
    public int labelOffsetY = DisplayHelper.getInstance().dpToPx(20.0F);

    /**
     * 根据文字设置标签图标
     */
    public void setLabel(String labels) {
        // Unlike setTagVisible, this requests no redraw, so a new label shows at the next onDraw.
        labelDrawable = TagDrawableCache.getInstance().getTextDrawable(labels);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制标签图标
        if (tagDrawable != null) {
            int l, t, r, b;
            // For example, a width of 300 px at 2 px per dp gives left 150 + 20 = 170 and top 48.
            l = getWidth() / 2 + tagOffsetX;
            t = tagOffsetY;
            r = l + tagDrawable.getIntrinsicWidth();
            b = t + tagDrawable.getIntrinsicHeight();
            tagDrawable.setBounds(l, t, r, b);
            tagDrawable.draw(canvas);
        }

        // 绘制文字标签图标
        if (labelDrawable != null) {
            int l, t, r, b;
            l = getWidth() / 2 + labelOffsetX;
            t = labelOffsetY;
            r = l + labelDrawable.getIntrinsicWidth();
            b = t + labelDrawable.getIntrinsicHeight();
            labelDrawable.setBounds(l, t, r, b);
            labelDrawable.draw(canvas);
        }
    }

    /**
     * 设置标签图标是否可见
     */
    public void setTagVisible(boolean visible) {
        if (visible) {
            // A null tag is skipped in onDraw; either way, a redraw is requested.
            this.tagDrawable = TagDrawableCache.getInstance().getSmallRoundDrawable();
        } else {
            this.tagDrawable = null;
        }
        invalidate();
    }

    @Override
    public int getTopWidth() {
        // Fixed top-drawable size reported to ReverseTextColorView: width 40 and height 35.
        return 40;
    }

    @Override
    public int getTopHeight() {
        return 35;
    }
}
