/*
 * Rounded-corner icon that paints R.drawable.kk across a strip at its bottom from the drawBorder
 * hook, which this class overrides.
 */
package cn.jaldenex.widget.game.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

import app.util.DisplayHelper;

public class GameHomeImageBigIcon extends RoundedCornersIconView {

    public Drawable bottomDrawable;

    public GameHomeImageBigIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomDrawable = getResources().getDrawable(R.drawable.kk);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The strip height is dpToPx(97)*333/182 in integer math, multiplying first; 291px gives
        // 532px, and the top goes negative if the view is shorter than that.
        bottomDrawable.setBounds(
                0,
                getHeight() - DisplayHelper.getInstance().dpToPx(97) * 333 / 182,
                getWidth(),
                getHeight());
    }

    @Override
    public void drawBorder(Canvas canvas) {
        bottomDrawable.draw(canvas);
    }
}
