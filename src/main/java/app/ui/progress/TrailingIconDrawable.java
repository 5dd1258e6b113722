/*
 * Draws a white block at the left edge and an icon at the right edge, both centered vertically.
 * The intrinsic width adds the start padding, the icon gap, the icon's width and the end padding.
 * onBoundsChange computes both rectangles, and draw fills the block and then draws the icon.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.view.ripple.LayoutDimens;
import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

public class TrailingIconDrawable extends ColorDrawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable icon;
    public int width;
    public Rect iconBounds = new Rect();

    public TrailingIconDrawable() {
        paint.setColor(0xFFFFFFFF);

        Drawable drawable = LibApplication.instance.getDrawable(R.drawable.n8);

        icon = drawable;
        // With startPadding 16, iconGap 8, an icon 24 wide and endPadding 12, the width is 60.
        width = LayoutDimens.startPadding + LayoutDimens.iconGap + drawable.getIntrinsicWidth() + LayoutDimens.endPadding;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.drawRect(iconBounds, paint);

        if (null != icon)
            icon.draw(canvas);

        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        int left = bounds.left;
        // The block is startPadding wide and boxHeight tall. Its vertical center is measured from
        // 0, not bounds.top.
        int top = (bounds.height() - LayoutDimens.boxHeight) / 2;

        int right = left + LayoutDimens.startPadding;
        int bottom = top + LayoutDimens.boxHeight;

        iconBounds.set(left, top, right, bottom);

        if (null != icon) {
            int iconW = icon.getIntrinsicWidth();
            int iconH = icon.getIntrinsicHeight();
            // The icon sits endPadding from the right edge. With right edge 300, endPadding 12 and
            // a 24 px icon, left is 264. With height 48 and an icon 24 tall, top is 12.
            left = bounds.right - LayoutDimens.endPadding - iconW;
            top = (bounds.height() - iconH) / 2;
            right = left + iconW;
            bottom = top + iconH;
            icon.setBounds(left, top, right, bottom);
        }
    }
}
