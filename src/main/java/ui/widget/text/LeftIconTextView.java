/*
 * Centres the left compound drawable and the first line of text together as one block. It does
 * this by setting the drawable's bounds just before the TextView draws.
 */
package ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LeftIconTextView extends AppCompatTextView {
    public LeftIconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null && getLayout() != null && getLayout().getLineCount() > 0) {
            canvas.save();

            // 让左侧图标和第一行文字整体水平居中
            float textWidth = getLayout().getLineWidth(0);
            // The icon, the drawable padding and the first line are centred as one block. For
            // example, width 300, text 150, icon 24 and padding 6 give l = (300-150-24-6)/2 = 60.
            int l = (int) ((getWidth() - textWidth - drawable.getIntrinsicWidth() - getCompoundDrawablePadding()) / 2f);
            int t = 0;
            int r = l + drawable.getIntrinsicWidth();
            int b = t + drawable.getIntrinsicHeight();
            // The bounds are set before super.onDraw, which draws the compound drawable with them.
            drawable.setBounds(l, t, r, b);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
