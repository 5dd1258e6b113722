/*
 * Image view that paints a fixed drawable over its own image, at the drawable's intrinsic size and
 * pinned to the bottom-right corner. The constructor loads the drawable, onLayout sets its bounds
 * after each layout pass, and onDraw paints it after the image so it sits on top.
 */
package cn.jaldenex.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.jaldenex.R;

public class DlgContentBg extends AppCompatImageView {

    public Drawable background;

    public DlgContentBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = context.getResources().getDrawable(R.drawable.Ji);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background != null) {
            background.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (background != null) {
            // The box starts one intrinsic width and height back from the right and bottom edges,
            // so the right and bottom land exactly on getWidth() and getHeight(). Padding is
            // ignored, so the drawable can cover padded space.
            int startLeft = getWidth() - background.getIntrinsicWidth();
            int startTop = getHeight() - background.getIntrinsicHeight();
            int endRight = startLeft + background.getIntrinsicWidth();
            int endBottom = startTop + background.getIntrinsicHeight();
            background.setBounds(startLeft, startTop, endRight, endBottom);
        }
    }
}
