/*
 * A marquee text with a background drawable and a leading icon drawn beneath the text. The
 * constructor pads the left by the icon width plus 17dp. onLayout sets the bounds of both
 * drawables, and onDraw draws them before super so the text scrolls over them.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

import app.util.DisplayHelper;
import app.common.views.widget.MarqueeTextView2;

public class NoticeView extends MarqueeTextView2 {

    public Drawable backgroundDrawable;
    public Drawable endIcon;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundDrawable = getResources().getDrawable(R.drawable.Ok);
        endIcon = getResources().getDrawable(R.drawable.tc);
        int iconWidth = endIcon.getIntrinsicWidth();
        // The padding uses the intrinsic width, while onLayout scales the drawn width to the view
        // height.
        int paddingLeft = iconWidth + DisplayHelper.getInstance().dpToPx(4f) + DisplayHelper.getInstance().dpToPx(13f);
        setPadding(paddingLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (backgroundDrawable != null) {
            // Bounds come from onLayout; until then a drawable's bounds are empty.
            backgroundDrawable.draw(canvas);
        }
        if (endIcon != null) {
            endIcon.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (backgroundDrawable != null) {
            int backgroundLeft = 0;
            int backgroundTop = getPaddingTop();
            // The background starts at the top padding and runs the full width to the bottom.
            backgroundDrawable.setBounds(backgroundLeft, backgroundTop, getWidth(), getHeight());
        }
        if (endIcon != null) {
            int iconLeft = DisplayHelper.getInstance().dpToPx(4f);
            // The icon runs from 6dp below the top down to the view's bottom edge.
            int iconTop = DisplayHelper.getInstance().dpToPx(6f);
            // iconRight scales the icon's width to its drawn height. A 20x20 icon in a 40px view
            // with iconTop 12 gives iconRight = iconLeft + 28. The intrinsic height must be
            // non-zero.
            int iconRight = iconLeft + (getHeight() - iconTop) * endIcon.getIntrinsicWidth() / endIcon.getIntrinsicHeight();
            int iconBottom = getHeight();
            endIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        }
    }
}
