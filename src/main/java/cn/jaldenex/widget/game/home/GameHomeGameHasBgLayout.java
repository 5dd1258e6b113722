/*
 * Paints two drawables behind this layout's children, a replaceable background and a fixed one
 * from R.drawable.lk, both inside mBounds, whose top sits 18dp below the view's top. onLayout
 * sizes mBounds and draw paints into it, so before the first layout the rectangle has zero width.
 */
package cn.jaldenex.widget.game.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.jaldenex.R;

import app.util.DisplayHelper;

public class GameHomeGameHasBgLayout extends LinearLayout {

    public Rect mBounds = new Rect(0, 0, 0, 0);
    public Drawable mBackgroundDrawable;
    public Drawable mRadiusDrawable;

    public GameHomeGameHasBgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setBackgroundDrawable never reaches the superclass, so the view has no platform
        // background, and this flag keeps draw() from being skipped.
        setWillNotDraw(false);
        mBounds.top = DisplayHelper.getInstance().dpToPx(18);
        mRadiusDrawable = getResources().getDrawable(R.drawable.lk);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(mBounds);
            mBackgroundDrawable.draw(canvas);
        }
        mRadiusDrawable.setBounds(mBounds);
        mRadiusDrawable.draw(canvas);

        // This runs after both drawables, so the children are painted over them.
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mBounds.right = getWidth();
        // The bottom is inset by the same 18dp as the top; height 200px with top 54px gives bounds
        // 54 to 146.
        mBounds.bottom = getHeight() - mBounds.top;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The drawable is stored here rather than passed to the superclass, so it is painted only
        // inside mBounds.
        mBackgroundDrawable = background;
        invalidate();
    }
}
