/*
 * Lays one drawable resource over a RelativeLayout. The constructor loads it, onLayout writes the
 * view's full width and height into the Rect from getBounds(), and onDraw paints it after the
 * layout's own drawing.
 */
package app.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

public class BackgroundFrameLayout extends RelativeLayout {
    public Drawable overlayDrawable;

    public BackgroundFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        overlayDrawable = getResources().getDrawable(R.drawable.w7);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlayDrawable != null) {
            // View.draw calls onDraw before dispatchDraw, so the overlay covers the layout's
            // background but sits beneath the child views.
            overlayDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (overlayDrawable != null) {
            Rect bounds = overlayDrawable.getBounds();
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = getWidth();
            bounds.bottom = getHeight();
        }
    }
}
