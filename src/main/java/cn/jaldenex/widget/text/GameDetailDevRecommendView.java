/*
 * A text view with a fixed icon drawn at its left edge, 5dp below the top. The constructor
 * reserves left padding for the icon plus a 5dp gap and sets the right padding to zero. onDraw
 * draws the text first and then the icon over it.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

import app.util.DisplayHelper;

public class GameDetailDevRecommendView extends AppCompatTextView {

    public Drawable icon;
    public int iconTopOffset = DisplayHelper.getInstance().dpToPx(5f);

    public GameDetailDevRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = getResources().getDrawable(R.drawable.A7);
        int textLeft = DisplayHelper.getInstance().dpToPx(5f);
        // For example, a 40px icon with a 15px gap gives 55px of left padding.
        setPadding(textLeft + icon.getIntrinsicWidth(), getPaddingTop(), 0, getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon != null) {
            int left = 0;
            int top = iconTopOffset;
            int right = left + icon.getIntrinsicWidth();
            int bottom = top + icon.getIntrinsicHeight();
            // The bounds are reset from the intrinsic size on every draw, so the icon ignores
            // gravity and text height.
            icon.setBounds(left, top, right, bottom);
            icon.draw(canvas);
        }
    }
}
