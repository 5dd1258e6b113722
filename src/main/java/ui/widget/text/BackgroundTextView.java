/*
 * Draws a drawable behind the text, sized to the first line's width plus the horizontal padding
 * and to the full view height, starting at the left edge.
 */
package ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

public class BackgroundTextView extends AppCompatTextView {

    public Drawable background;

    public BackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = getResources().getDrawable(R.drawable.Bj);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Skipped when the layout is not built yet or has no lines.
        if (getLayout() != null && getLayout().getLineCount() > 0 && background != null) {
            int w = (int) (getLayout().getLineWidth(0) + getPaddingRight() + getPaddingLeft());
            int h = getHeight();
            background.setBounds(0, 0, w, h);
            background.draw(canvas);
        }
        // Called after the background so the text is painted on top of it.
        super.onDraw(canvas);
    }
}
