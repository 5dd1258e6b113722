/*
 * Draws a fixed drawable behind the text, centred vertically, with its right edge half of the
 * right padding in from the view edge.
 */
package ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

public class RightIconTextView extends AppCompatTextView {

    public Drawable icon;

    public RightIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = getResources().getDrawable(R.drawable.h8);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (icon != null) {
            // For example, width 200, right padding 20 and icon width 24 give l = 200-10-24 = 166
            // and r = 190.
            int l = getWidth() - getPaddingRight() / 2 - icon.getIntrinsicWidth();
            int t = (getHeight() - icon.getIntrinsicHeight()) / 2;
            int r = l + icon.getIntrinsicWidth();
            int b = t + icon.getIntrinsicHeight();
            icon.setBounds(l, t, r, b);
            icon.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
