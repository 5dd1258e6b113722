/*
 * Icon button that draws a centred drawable plus an optional count badge in place of TextView's
 * own drawing. setCount builds or clears the badge and requests a redraw. setIcon only stores the
 * drawable, which onDraw uses on the next pass.
 */
package cn.jaldenex.widget.comment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import else_.super_.drawable.CompoundDrawable;
import text.layout.LayoutBuilder;
import app.util.DisplayHelper;

public class CommentItemIconView extends TextView {

    public Drawable mIcon;
    public Drawable mCountBadge;

    /**
     * Fixed badge width and height in pixels (19dp by 10dp), used as the badge's intrinsic size
     * whatever the number of digits.
     */
    public int mBadgePaddingX = DisplayHelper.getInstance().dpToPx(19.0F);
    public int mBadgePaddingY = DisplayHelper.getInstance().dpToPx(10.0F);

    public CommentItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        // Only positive counts get a badge, and zero or negative removes it. The label is white
        // 9dp text laid out at screen width, on a circular badge filled with a colour resource.
        if (count > 0) {
            mCountBadge = new CompoundDrawable()
                    .setLabel(new LayoutBuilder()
                            .setText(String.valueOf(count))
                            .setTextColor(0xFFFFFFFF)
                            .setTextSize(DisplayHelper.getInstance().dpToPx(9.0F))
                            .setWidth(BoxApplication.instance.screenWidth)
                            .build())
                    .setCircular(true)
                    .setCornerSegments(15)
                    .setFillColor(BoxApplication.instance.getResources().getColor(R.color.F1))
                    .setIntrinsicWidth(mBadgePaddingX)
                    .setIntrinsicHeight(mBadgePaddingY);
        } else {
            mCountBadge = null;
        }
        invalidate();
    }

    /**
     * super.onDraw is not called, so any text set on the TextView is not drawn; only the icon and
     * the badge appear.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // draw icon
        if (mIcon != null) {
            // Copies the view's drawable state to the icon so a stateful drawable follows presses
            // and selection.
            mIcon.setState(getDrawableState());
            // Centred by intrinsic size; for example, a 100px-wide view with a 24px icon gives
            // left (100 - 24) / 2 = 38 and right 62.
            int iconLeft = (getWidth() - mIcon.getIntrinsicWidth()) / 2;
            int iconTop = (getHeight() - mIcon.getIntrinsicHeight()) / 2;
            int iconRight = iconLeft + mIcon.getIntrinsicWidth();
            int iconBottom = iconTop + mIcon.getIntrinsicHeight();
            mIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            mIcon.draw(canvas);
        }

        // draw count badge
        if (mCountBadge != null) {

            // The badge's left edge sits at the view's horizontal centre, 6dp from the top, and it
            // extends right by its fixed width.
            int badgeLeft = getWidth() / 2;
            int badgeTop = DisplayHelper.getInstance().dpToPx(6.0F);
            int badgeRight = badgeLeft + mCountBadge.getIntrinsicWidth();
            int badgeBottom = badgeTop + mCountBadge.getIntrinsicHeight();
            mCountBadge.setBounds(badgeLeft, badgeTop, badgeRight, badgeBottom);
            mCountBadge.draw(canvas);
        }

    }

    public void setIcon(Drawable drawable) {
        mIcon = drawable;
    }

}
