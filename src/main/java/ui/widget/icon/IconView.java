/*
 * Draws one drawable resource, centred horizontally at the top in a 60dp square that is widened
 * and lengthened by the drawable's own padding. The padding is read once in the constructor, and
 * the bounds are set on each layout.
 */
package ui.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

import cn.jaldenex.R;

public class IconView extends View {

    public Drawable icon;
    public Rect padding;

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = getResources().getDrawable(R.drawable.C7);
        padding = new Rect();
        icon.getPadding(padding);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (icon != null) {
            int deWidth = DisplayHelper.getInstance().dpToPx(60.0F);
            int deHeight = deWidth;
            // Centres the 60dp square, then extends it left by padding.left. For example, width
            // 300 and a 180px square with zero padding give l=60 and r=240.
            int l = (getWidth() - deWidth) / 2 - padding.left;
            int t = 0;
            int r = l + deWidth + padding.right;
            int b = t + deHeight + padding.bottom;
            icon.setBounds(l, t, r, b);
        }
    }
}
