/*
 * Abstract tab strip that draws each tab's text and then a square badge just to the right of it.
 * drawItemText draws the text through drawSuperItem, works out a badgeSize square 5dp past the
 * text, and hands its edges to the subclass's drawBadge. A subclass can then call drawCountBadge
 * to paint a pill holding a number. The paint, colors and size are set once in the constructor and
 * shared by every tab.
 */
package app.ui.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import cn.jaldenex.R;

import com.garnorio.views.text.tabwidget.ItemWeightWidget;
import com.garnorio.views.text.tabwidget.TabWidget;

import app.util.DisplayHelper;

public abstract class CountBadgeTabWidget extends ItemWeightWidget {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 角标颜色
    public int badgeColor = 0;
    // 文本颜色
    public int textColor = 0;
    // 角标大小
    public int badgeSize = 0;


    public CountBadgeTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeSize = DisplayHelper.getInstance().dpToPx(15.0F);
        badgeColor = getResources().getColor(R.color.F1);
        textColor = getResources().getColor(R.color.D0);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.w1));
    }

    /**
     * Calls the parent's drawItemText directly, so the text is drawn without re-entering this
     * class's override and recursing.
     */
    public void drawSuperItem(Canvas canvas, TabWidget.TabItem item, int currentTab, float offset, float progress, boolean updateWidth) {
        super.drawItemText(canvas, item, currentTab, offset, progress, updateWidth);
    }

    public abstract void drawBadge(Canvas canvas, float left, float top, float right, float bottom, int currentTab);

    /**
     * Draws nothing for zero or negative counts. The corner radius is half the height, which gives
     * a pill. The text is centered horizontally by its measured width, and its baseline centers
     * the glyph box: height 15, ascent -10 and descent 3 give a baseline at top + 11.
     */
    public void drawCountBadge(Canvas canvas, RectF bounds, int count) {
        if (count > 0) {
            canvas.save();
            String text = String.valueOf(count);
            paint.setColor(badgeColor);
            canvas.drawRoundRect(bounds, bounds.height() / 2, bounds.height() / 2, paint);
            paint.setColor(textColor);
            canvas.drawText(text, bounds.left + (bounds.width() - paint.measureText(text)) / 2, bounds.top + (bounds.height() - paint.ascent() - paint.descent()) / 2, paint);
            canvas.restore();
        }
    }

    @Override
    public void drawItemText(Canvas canvas, TabWidget.TabItem item, int currentTab, float offset, float progress, boolean updateWidth) {
        drawSuperItem(canvas, item, currentTab, offset, progress, updateWidth);
        float badgeLeft = offset + item.textWidth + DisplayHelper.getInstance().dpToPx(5.0F);
        // Integer division centers the badge vertically: a view height of 40 and a badgeSize of 15
        // give a top of 12.
        float badgeTop = (getHeight() - badgeSize) / 2;
        drawBadge(canvas, badgeLeft, badgeTop, badgeLeft + badgeSize, badgeTop + badgeSize, currentTab);
    }
}
