/*
 * Text view that draws two short rounded bars, one on each side of its centred text, each kept
 * apart from the text by a gap. onLayout fixes the vertical extent of both bars in the shared
 * bounds rectangle. onDraw then reuses that rectangle twice, changing only its horizontal edges,
 * before the text is drawn over it. Sizes are converted from dp once in the constructor; the bars
 * use their own paint while text width is measured with the view's text paint.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

import app.util.DisplayHelper;

public class GameCategoryItemTitle extends androidx.appcompat.widget.AppCompatTextView {

    // 间隔的距离
    public float gapSize = 0;
    // 括号的宽度
    public float bracketWidth = 0;
    // 括号的高度
    public float bracketHeight = 0;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF bounds = new RectF();

    public GameCategoryItemTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.R2));
        gapSize = DisplayHelper.getInstance().dpToPx(4.0F);
        bracketWidth = DisplayHelper.getInstance().dpToPx(17.0F);
        bracketHeight = DisplayHelper.getInstance().dpToPx(4.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // 先画左边
        float leftLeft = (getWidth() - getPaint().measureText(getText().toString())) / 2 - gapSize -
                bracketWidth;
        bounds.left = leftLeft;
        bounds.right = leftLeft + bracketWidth;
        // Both corner radii equal the bar height, so the short ends are rounded.
        canvas.drawRoundRect(bounds, bounds.height(), bounds.height(), paint);
        // 画右边
        float rightLeft = (getWidth() + getPaint().measureText(getText().toString())) / 2 + gapSize;
        bounds.left = rightLeft;
        bounds.right = rightLeft + bracketWidth;
        canvas.drawRoundRect(bounds, bounds.height(), bounds.height(), paint);
        canvas.restore();

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the bar in the padded content area. For example, height 40, padding 4 top and
        // bottom, and bar 4 give (40 - 8 - 4) / 2 + 4 = 18, with the bottom at 22. onDraw relies
        // on this having run, since it sets only left and right.
        bounds.top = (getHeight() - getPaddingTop() - getPaddingBottom() - bracketHeight) / 2 +
                getPaddingTop();
        bounds.bottom = bounds.top + bracketHeight;
    }
}
