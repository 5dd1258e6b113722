/*
 * Constraint layout that can paint an overlay drawable across its bottom padding strip, on top of
 * its own drawing. The overlay is loaded once in the constructor, sized in every onLayout, and
 * drawn only while showOverlay is set.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jaldenex.R;

public class GameDownManagerItemLayout extends ConstraintLayout {

    public Drawable overlayDrawable;
    public boolean showOverlay;

    public GameDownManagerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        overlayDrawable = getResources().getDrawable(R.drawable.Rj);
    }

    public void setShowOverlay(boolean show) {
        // Only stores the flag that onDraw reads; no redraw is requested here.
        showOverlay = show;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showOverlay) {
            canvas.save();
            overlayDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int startLeft = 0;
        // The band spans the full width, from the top of the bottom padding to the bottom edge.
        // For example, height 100 and bottom padding 8 give rows 92 to 100; with zero bottom
        // padding the band is empty.
        int startTop = getHeight() - getPaddingBottom();
        int endRight = getWidth();
        int endBottom = getHeight();
        overlayDrawable.setBounds(startLeft, startTop, endRight, endBottom);
    }
}
