/*
 * Paints a drawable behind the first line of text, then lets the base class draw the text. The
 * drawable is as wide as that line plus the horizontal padding, and as tall as the view.
 */
package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

public class GameSpeedTellUsPkgView extends AppCompatTextView {

    public Drawable backgroundDrawable;

    public GameSpeedTellUsPkgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundDrawable = getResources().getDrawable(R.drawable.Dl);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            // Nothing is painted until the text has been laid out with at least one line.
            if (layout.getLineCount() > 0 && backgroundDrawable != null) {
                // Only the first line sets the width. For example, a 150px line with 12px padding
                // on each side gives 174.
                int width = (int) (getLayout().getLineWidth(0) + getPaddingRight() + getPaddingLeft());
                int height = getHeight();
                backgroundDrawable.setBounds(0, 0, width, height);
                backgroundDrawable.draw(canvas);
            }
        }
        // Calling super last keeps the text above the background.
        super.onDraw(canvas);
    }
}
