/*
 * A LinearLayout that draws itself into an offscreen layer and lets a RoundedMaskView finish that
 * layer. The radius comes from a dimension resource, and the mask bounds are refreshed on each
 * layout.
 */
package app.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.emoji.RoundedMaskView;

import cn.jaldenex.R;

public class RoundCornerLayout extends LinearLayout {

    public RoundedMaskView clipHelper = null;

    public RoundCornerLayout(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        clipHelper = new RoundedMaskView(this);
        float radius = getResources().getDimension(R.dimen.U0);
        clipHelper.setRadius(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        // The layer covers the whole view, and its id goes to clipHelper.draw after super.draw has
        // painted the background and children into it.
        int layerId = canvas.saveLayer(
                0 , 0, getWidth(), getHeight(), null,  Canvas.ALL_SAVE_FLAG
        );
        super.draw(canvas);
        clipHelper.draw(canvas, layerId);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds respect left, right and bottom padding but start at y 0 rather than at the
        // top padding.
        clipHelper.updateBounds(
                getPaddingLeft(),
                0,
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom()
        );
    }
}
